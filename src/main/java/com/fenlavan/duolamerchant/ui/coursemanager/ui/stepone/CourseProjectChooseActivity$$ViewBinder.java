/*
 * Binds CourseProjectChooseActivity's title view and list to the ids titleView and recyclerview in
 * the inflated layout. unbind clears both fields so the activity stops holding the views.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class CourseProjectChooseActivity$$ViewBinder<T extends CourseProjectChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleView = null;
    target.mRecyclerview = null;
  }
}
