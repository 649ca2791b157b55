/*
 * Pairs the pay view callback with a presenter type that adds no methods to BasePresenter.
 */
package com.fenlavan.duolamerchant.ui.finanicial.pay;

import com.fenlavan.libcore.mvp.BasePresenter;

public class PayContact {

    public interface IPayView  {
        void showUpdateData();
    }

    public interface IPayPresenter extends BasePresenter {

    }
}
