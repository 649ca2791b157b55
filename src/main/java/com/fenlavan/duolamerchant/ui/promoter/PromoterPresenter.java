/*
 * Declares an empty presenter implementing BasePresenter, with no members of its own.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import com.fenlavan.libcore.mvp.BasePresenter;

public class PromoterPresenter implements BasePresenter {

}
