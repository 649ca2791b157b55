/*
 * ButterKnife view binder for the add-promoter screen. bind looks up the two input fields, the two
 * save buttons and the title view by resource id and stores them in the activity's fields. Both
 * buttons forward clicks to the same onViewClicked, which tells them apart by view id. unbind
 * clears exactly the fields that bind set.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class PromoterAddActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.promoter.PromoterAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed or missing
    // view shows up when the screen opens, not later as a null field.
    view = finder.findRequiredView(source, R.id.et_saleusername, "field 'mEtSaleusername'");
    target.mEtSaleusername = finder.castView(view, R.id.et_saleusername, "field 'mEtSaleusername'");
    view = finder.findRequiredView(source, R.id.et_sale_phone, "field 'mEtSalePhone'");
    target.mEtSalePhone = finder.castView(view, R.id.et_sale_phone, "field 'mEtSalePhone'");
    view = finder.findRequiredView(source, R.id.tv_save_add, "field 'mTvSaveAdd' and method 'onViewClicked'");
    target.mTvSaveAdd = finder.castView(view, R.id.tv_save_add, "field 'mTvSaveAdd'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.mEtSaleusername = null;
    target.mEtSalePhone = null;
    target.mTvSaveAdd = null;
    target.mTvSave = null;
    target.mTitleView = null;
  }
}
