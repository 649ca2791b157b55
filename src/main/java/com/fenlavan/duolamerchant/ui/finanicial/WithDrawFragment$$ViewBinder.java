/*
 * Connects WithDrawFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching field. It also hooks the withdraw button and the account-choice row
 * to the fragment's onViewClicked. unbind clears those fields again, so they are usable only
 * between bind and unbind.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.loadview.LoadingLayout;

public class WithDrawFragment$$ViewBinder<T extends WithDrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_pay_channel, "field 'mTvPayChannel'");
    target.mTvPayChannel = finder.castView(view, R.id.tv_pay_channel, "field 'mTvPayChannel'");
    view = finder.findRequiredView(source, R.id.tv_pay_userinfo, "field 'mTvPayUserinfo'");
    target.mTvPayUserinfo = finder.castView(view, R.id.tv_pay_userinfo, "field 'mTvPayUserinfo'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.bt_withdraw, "field 'mBtWithdraw' and method 'onViewClicked'");
    target.mBtWithdraw = finder.castView(view, R.id.bt_withdraw, "field 'mBtWithdraw'");
    // The debouncing listener ignores clicks that follow another one too closely. This helps keep
    // a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_moneytip, "field 'mTvMoneyTip'");
    target.mTvMoneyTip = finder.castView(view, R.id.tv_moneytip, "field 'mTvMoneyTip'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.loading, "field 'mLayout'");
    // This row has no field and only its click is wired, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_account_choose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvPayChannel = null;
    target.mTvPayUserinfo = null;
    target.mEtMoney = null;
    target.mTvFee = null;
    target.mBtWithdraw = null;
    target.mTvMoneyTip = null;
    target.mLayout = null;
  }
}
