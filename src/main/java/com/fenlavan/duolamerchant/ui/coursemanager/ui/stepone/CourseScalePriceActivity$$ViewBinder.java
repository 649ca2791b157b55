/*
 * Binds each of the activity's view fields to the view with its id in the given source, and clears
 * them again on unbind. bind looks up every required id, casts the view to the field's declared
 * type and stores it on the target. The confirm button also gets a click listener that calls the
 * activity's onViewClicked. unbind only nulls the fields, so it belongs after bind on the same
 * target.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class CourseScalePriceActivity$$ViewBinder<T extends CourseScalePriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws, with this description in its message, when the id is not in the
    // layout. Binding then stops at that field and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    // The id and field names differ here and in the next two pairs, so renaming a layout id means
    // editing both lookup and cast strings.
    view = finder.findRequiredView(source, R.id.tv_course_classtime, "field 'mTvSingleCourseProjectPrice'");
    target.mTvSingleCourseProjectPrice = finder.castView(view, R.id.tv_course_classtime, "field 'mTvSingleCourseProjectPrice'");
    view = finder.findRequiredView(source, R.id.tv_from_begintime, "field 'mTvFromPeopleNum'");
    target.mTvFromPeopleNum = finder.castView(view, R.id.tv_from_begintime, "field 'mTvFromPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_to_endtime, "field 'mTvToPeopleNum'");
    target.mTvToPeopleNum = finder.castView(view, R.id.tv_to_endtime, "field 'mTvToPeopleNum'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.ll_tuan_pice_list, "field 'mLlTuanPiceList'");
    target.mLlTuanPiceList = finder.castView(view, R.id.ll_tuan_pice_list, "field 'mLlTuanPiceList'");
    view = finder.findRequiredView(source, R.id.ll_spellprice, "field 'mLlSpellprice'");
    target.mLlSpellprice = finder.castView(view, R.id.ll_spellprice, "field 'mLlSpellprice'");
    view = finder.findRequiredView(source, R.id.tipone, "field 'mTipone'");
    target.mTipone = finder.castView(view, R.id.tipone, "field 'mTipone'");
    view = finder.findRequiredView(source, R.id.tiptwo, "field 'mTiptwo'");
    target.mTiptwo = finder.castView(view, R.id.tiptwo, "field 'mTiptwo'");
    view = finder.findRequiredView(source, R.id.tipthree, "field 'mTipThree'");
    target.mTipThree = finder.castView(view, R.id.tipthree, "field 'mTipThree'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'onViewClicked'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
    // ButterKnife's debouncing listener ignores a further tap until the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_scalepriceview, "field 'mLlScalePriceView'");
    target.mLlScalePriceView = finder.castView(view, R.id.ll_scalepriceview, "field 'mLlScalePriceView'");
  }

  /**
   * Only the field references are cleared; the click listener attached in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mTvSingleCourseProjectPrice = null;
    target.mTvFromPeopleNum = null;
    target.mTvToPeopleNum = null;
    target.mRecyclerview = null;
    target.mLlTuanPiceList = null;
    target.mLlSpellprice = null;
    target.mTipone = null;
    target.mTiptwo = null;
    target.mTipThree = null;
    target.mBtSure = null;
    target.mLlScalePriceView = null;
  }
}
