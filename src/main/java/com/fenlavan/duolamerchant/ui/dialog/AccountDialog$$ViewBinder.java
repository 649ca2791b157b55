/*
 * Binds AccountDialog's list and outer layout to its fields by id in bind and sets both back to
 * null in unbind. findRequiredView fails when the layout lacks either id.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class AccountDialog$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.dialog.AccountDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvView'");
    target.mRvView = finder.castView(view, R.id.rv_list, "field 'mRvView'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
  }

  @Override
  public void unbind(T target) {
    target.mRvView = null;
    target.mLl = null;
  }
}
