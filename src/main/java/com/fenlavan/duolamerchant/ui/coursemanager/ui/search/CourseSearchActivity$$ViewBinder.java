/*
 * Connects CourseSearchActivity's annotated fields to views in its inflated layout and wires
 * clicks on the back area. bind looks up each required id, casts the view to the field's type and
 * assigns it. It then routes clicks on ll_left through a debouncing listener to onViewClicked.
 * unbind clears the three view fields so the activity no longer holds them.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;
import com.xw.repo.XEditText;

public class CourseSearchActivity$$ViewBinder<T extends CourseSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_linecontainer, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_linecontainer, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.et_keycontent, "field 'mXEditText'");
    target.mXEditText = finder.castView(view, R.id.et_keycontent, "field 'mXEditText'");
    view = finder.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listener stays on the view; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.mLlContainer = null;
    target.tvPreview = null;
    target.mXEditText = null;
  }
}
