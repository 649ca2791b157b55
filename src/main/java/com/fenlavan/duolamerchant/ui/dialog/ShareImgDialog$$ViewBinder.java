/*
 * Looks up ShareImgDialog's close area and share button by id and stores them in its fields.
 * unbind sets both fields back to null. Each lookup fails if its id is missing from the layout.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class ShareImgDialog$$ViewBinder<T extends ShareImgDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.bt_share, "field 'mBtShare'");
    target.mBtShare = finder.castView(view, R.id.bt_share, "field 'mBtShare'");
  }

  @Override
  public void unbind(T target) {
    target.mLlDelete = null;
    target.mBtShare = null;
  }
}
