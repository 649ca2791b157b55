/*
 * Binds ChooseCourseTypeActivity's title view, left and right lists, all-types button and loading
 * layout to their ids in the inflated layout. bind finds each required view, casts it to the
 * field's type and stores it. No listeners are attached here; the activity adds its own item touch
 * listeners. unbind resets the same fields to null.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.loadview.LoadingLayout;

public class ChooseCourseTypeActivity$$ViewBinder<T extends ChooseCourseTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.main_left_rv, "field 'main_left_rv'");
    target.main_left_rv = finder.castView(view, R.id.main_left_rv, "field 'main_left_rv'");
    view = finder.findRequiredView(source, R.id.main_right_rv, "field 'main_right_rv'");
    target.main_right_rv = finder.castView(view, R.id.main_right_rv, "field 'main_right_rv'");
    view = finder.findRequiredView(source, R.id.bt_alltype, "field 'mBtAllType'");
    target.mBtAllType = finder.castView(view, R.id.bt_alltype, "field 'mBtAllType'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
  }

  /**
   * Clears exactly the fields that bind sets, so a binding added to one method needs its
   * counterpart in the other.
   */
  @Override
  public void unbind(T target) {
    target.mTitleView = null;
    target.main_left_rv = null;
    target.main_right_rv = null;
    target.mBtAllType = null;
    target.mLoadingLayout = null;
  }
}
