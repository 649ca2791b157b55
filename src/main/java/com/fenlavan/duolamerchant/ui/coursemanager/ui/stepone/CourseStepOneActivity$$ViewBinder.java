/*
 * Binds the activity's view fields from a layout source and routes clicks on four of them to the
 * activity's onViewClicked, then clears those fields on unbind. bind looks up each id through the
 * Finder and casts the result into the matching target field. The Finder rejects a missing
 * required view rather than leaving the field null. For the next button and the three selector
 * rows it installs a DebouncingOnClickListener, so a burst of taps yields one call. unbind is
 * meant to follow bind and nulls the same eleven fields.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class CourseStepOneActivity$$ViewBinder<T extends CourseStepOneActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each description string names the field, and the method where one is bound, so a failed
	 * lookup or cast says which binding broke.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
		target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
		view = finder.findRequiredView(source, R.id.et_main_title, "field 'mEtMainTitle'");
		target.mEtMainTitle = finder.castView(view, R.id.et_main_title, "field 'mEtMainTitle'");
		view = finder.findRequiredView(source, R.id.et_sub_title, "field 'mEtSubTitle'");
		target.mEtSubTitle = finder.castView(view, R.id.et_sub_title, "field 'mEtSubTitle'");
		view = finder.findRequiredView(source, R.id.tv_courseproject_choose, "field 'mTvCourseprojectChoose'");
		target.mTvCourseprojectChoose = finder.castView(view, R.id.tv_courseproject_choose, "field 'mTvCourseprojectChoose'");
		view = finder.findRequiredView(source, R.id.tv_coursetype_choose, "field 'mTvCoursetypeChoose'");
		target.mTvCoursetypeChoose = finder.castView(view, R.id.tv_coursetype_choose, "field 'mTvCoursetypeChoose'");
		// The id tv_pin_saler_choose feeds the field mTvPinScalepriceChoose, so search by either
		// name when tracing this label.
		view = finder.findRequiredView(source, R.id.tv_pin_saler_choose, "field 'mTvPinScalepriceChoose'");
		target.mTvPinScalepriceChoose = finder.castView(view, R.id.tv_pin_saler_choose, "field 'mTvPinScalepriceChoose'");
		view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
		target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
		// All four listeners call the same onViewClicked, which tells views apart by getId(), so
		// any new clickable id also needs a case there.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.scroll_view, "field 'mSv'");
		target.mSv = finder.castView(view, R.id.scroll_view, "field 'mSv'");
		view = finder.findRequiredView(source, R.id.ll_addcourse_project, "field 'mLlAddCourseProject' and method 'onViewClicked'");
		target.mLlAddCourseProject = finder.castView(view, R.id.ll_addcourse_project, "field 'mLlAddCourseProject'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_addcourse_type, "field 'mLlAddCourseType' and method 'onViewClicked'");
		target.mLlAddCourseType = finder.castView(view, R.id.ll_addcourse_type, "field 'mLlAddCourseType'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_course_scale_price, "field 'll_course_scale_price' and method 'onViewClicked'");
		target.ll_course_scale_price = finder.castView(view, R.id.ll_course_scale_price, "field 'll_course_scale_price'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the field references are dropped; the click listeners set in bind remain attached to
	 * the views.
	 */
	@Override public void unbind(T target) {
		target.mTitleView = null;
		target.mEtMainTitle = null;
		target.mEtSubTitle = null;
		target.mTvCourseprojectChoose = null;
		target.mTvCoursetypeChoose = null;
		target.mTvPinScalepriceChoose = null;
		target.mBtNext = null;
		target.mSv = null;
		target.mLlAddCourseProject = null;
		target.mLlAddCourseType = null;
		target.ll_course_scale_price = null;
	}
}
