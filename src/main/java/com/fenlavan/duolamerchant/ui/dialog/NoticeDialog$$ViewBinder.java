/*
 * Binds NoticeDialog's four type rows and two description labels from its layout by id. Each
 * lookup is required, so a missing id fails during bind with the quoted field name. No click
 * listeners are attached here, and unbind just nulls the six fields.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class NoticeDialog$$ViewBinder<T extends NoticeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_type_1, "field 'mLlType1'");
    target.mLlType1 = finder.castView(view, R.id.ll_type_1, "field 'mLlType1'");
    view = finder.findRequiredView(source, R.id.ll_type_2, "field 'mLlType2'");
    target.mLlType2 = finder.castView(view, R.id.ll_type_2, "field 'mLlType2'");
    view = finder.findRequiredView(source, R.id.ll_type_3, "field 'mLlType3'");
    target.mLlType3 = finder.castView(view, R.id.ll_type_3, "field 'mLlType3'");
    view = finder.findRequiredView(source, R.id.ll_type_4, "field 'mLlType4'");
    target.mLlType4 = finder.castView(view, R.id.ll_type_4, "field 'mLlType4'");
    view = finder.findRequiredView(source, R.id.tv_temp_suishides, "field 'mTvTempSuiShiDes'");
    target.mTvTempSuiShiDes = finder.castView(view, R.id.tv_temp_suishides, "field 'mTvTempSuiShiDes'");
    view = finder.findRequiredView(source, R.id.tv_temp_limtdes, "field 'mTvTempLimitDes'");
    target.mTvTempLimitDes = finder.castView(view, R.id.tv_temp_limtdes, "field 'mTvTempLimitDes'");
  }

  /**
   * setCourseActivty writes to these fields, so it must not run after unbind.
   */
  @Override public void unbind(T target) {
    target.mLlType1 = null;
    target.mLlType2 = null;
    target.mLlType3 = null;
    target.mLlType4 = null;
    target.mTvTempSuiShiDes = null;
    target.mTvTempLimitDes = null;
  }
}
