/*
 * Attaches WithDrawResultActivity's four display fields to the views with the matching ids when
 * bind runs, and sets them back to null in unbind. There are no click handlers here.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class WithDrawResultActivity$$ViewBinder<T extends WithDrawResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing, so the layout from getContentView must contain all
    // four views.
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    target.mTvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_handling_fee, "field 'mTvHandlingFee'");
    target.mTvHandlingFee = finder.castView(view, R.id.tv_handling_fee, "field 'mTvHandlingFee'");
    view = finder.findRequiredView(source, R.id.tv_arrival_account, "field 'mTvArrivalAccount'");
    target.mTvArrivalAccount = finder.castView(view, R.id.tv_arrival_account, "field 'mTvArrivalAccount'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
  }

  /**
   * Only the fields are cleared, and the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.mTvWithdrawMoney = null;
    target.mTvHandlingFee = null;
    target.mTvArrivalAccount = null;
    target.mTitleView = null;
  }
}
