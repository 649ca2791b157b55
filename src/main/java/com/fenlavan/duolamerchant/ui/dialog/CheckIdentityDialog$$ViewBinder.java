/*
 * Binds four CheckIdentityDialog fields by id and sends clicks on the get-code text, the sure
 * button and the ll_dimiss view to the dialog's onViewClicked, which tells them apart by view id.
 * Each click listener is a DebouncingOnClickListener, which ignores a second click that arrives
 * before the first has been handled. findRequiredView fails if any of these ids is missing from
 * the layout.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class CheckIdentityDialog$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.dialog.CheckIdentityDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_getphonecode, "field 'mTvGetphoneCode' and method 'onViewClicked'");
    target.mTvGetphoneCode = finder.castView(view, R.id.tv_getphonecode, "field 'mTvGetphoneCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xt_identidy, "field 'mXtIdentidy'");
    target.mXtIdentidy = finder.castView(view, R.id.xt_identidy, "field 'mXtIdentidy'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_dimiss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.mTvPhone = null;
    target.mTvGetphoneCode = null;
    target.mXtIdentidy = null;
    target.mBtnSure = null;
  }
}
