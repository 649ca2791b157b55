/*
 * Empty interface that presenter types in this MVP package can share.
 */
package com.fenlavan.libcore.mvp;

public interface BasePresenter {


}
