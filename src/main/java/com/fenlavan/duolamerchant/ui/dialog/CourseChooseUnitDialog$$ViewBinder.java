/*
 * Binds CourseChooseUnitDialog's RecyclerView field by id in bind and sets it back to null in
 * unbind; bind fails if the layout lacks that view.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class CourseChooseUnitDialog$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.dialog.CourseChooseUnitDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
