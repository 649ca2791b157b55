/*
 * Connects CourseActivity to its layout. bind looks up each required view by id, casts it into the
 * matching activity field, and attaches click listeners to the add button, the back area and the
 * search area, each of which forwards to target.onViewClicked. unbind clears the four view fields.
 */
package com.fenlavan.duolamerchant.ui.coursemanager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // the message names the field being bound.
    view = finder.findRequiredView(source, R.id.view_tab_layout, "field 'mViewTabLayout'");
    target.mViewTabLayout = finder.castView(view, R.id.view_tab_layout, "field 'mViewTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.et_keycontent, "field 'metKeyContent'");
    target.metKeyContent = finder.castView(view, R.id.et_keycontent, "field 'metKeyContent'");
    view = finder.findRequiredView(source, R.id.bt_add_course, "field 'mBtAddCourse' and method 'onViewClicked'");
    target.mBtAddCourse = finder.castView(view, R.id.bt_add_course, "field 'mBtAddCourse'");
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and search areas get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mViewTabLayout = null;
    target.mViewPager = null;
    target.metKeyContent = null;
    target.mBtAddCourse = null;
  }
}
