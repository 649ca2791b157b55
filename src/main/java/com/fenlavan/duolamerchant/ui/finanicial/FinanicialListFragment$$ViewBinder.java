/*
 * Binds the account list screen's title bar, balance text and withdraw button on top of the base
 * list binder. super.bind runs first, so the inherited list fields are set before these three.
 * unbind likewise clears the base fields and then these.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;

public class FinanicialListFragment$$ViewBinder<T extends FinanicialListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Without this call the inherited fields of BaseListFragment would stay unbound.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_money_balance, "field 'mTvMoneyBalance'");
    target.mTvMoneyBalance = finder.castView(view, R.id.tv_money_balance, "field 'mTvMoneyBalance'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw'");
    target.mTvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'");
  }

  @Override
  public void unbind(T target) {
    // Keeps the base class's fields cleared along with this class's own.
    super.unbind(target);

    target.mTitleView = null;
    target.mTvMoneyBalance = null;
    target.mTvWithdraw = null;
  }
}
