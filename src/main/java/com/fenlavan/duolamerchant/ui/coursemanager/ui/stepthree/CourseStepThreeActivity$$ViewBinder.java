/*
 * Connects the step-three course editing screen to its layout. bind looks up each required view by
 * its resource id and casts it into the matching field of the target activity. For six of those
 * views it also attaches a debouncing click listener that passes the clicked view to the target's
 * onViewClicked, which then branches on the view id. unbind clears the same sixteen fields so the
 * activity no longer holds the views. bind must run after the layout is in place, because a
 * missing id makes findRequiredView throw, with the description string naming the field.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class CourseStepThreeActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStepThreeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each listener is attached right after its
   * field is set, while view still refers to that same widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when source has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    // The description here names both the field and onViewClicked because this view is bound and
    // clickable; views bound only as fields carry just the field name.
    view = finder.findRequiredView(source, R.id.iv_course_face, "field 'mIvCourseFace' and method 'onViewClicked'");
    target.mIvCourseFace = finder.castView(view, R.id.iv_course_face, "field 'mIvCourseFace'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener calls the same target method, so the activity tells the six clickable
          // views apart only by getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_courseinfo_fillin_tip, "field 'mTvCourseinfoFillin'");
    target.mTvCourseinfoFillin = finder.castView(view, R.id.tv_courseinfo_fillin_tip, "field 'mTvCourseinfoFillin'");
    view = finder.findRequiredView(source, R.id.ll_courseinfo, "field 'mLlCourseinfo' and method 'onViewClicked'");
    target.mLlCourseinfo = finder.castView(view, R.id.ll_courseinfo, "field 'mLlCourseinfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pin_saler_choose, "field 'mTvTecherInfoChooseTip'");
    target.mTvTecherInfoChooseTip = finder.castView(view, R.id.tv_pin_saler_choose, "field 'mTvTecherInfoChooseTip'");
    view = finder.findRequiredView(source, R.id.ll_teacherinfo, "field 'mLlTeacherinfo' and method 'onViewClicked'");
    target.mLlTeacherinfo = finder.castView(view, R.id.ll_teacherinfo, "field 'mLlTeacherinfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The layout id recyclerview feeds the field mRvCourseDetailImg, so renaming either side needs
    // both strings changed together.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRvCourseDetailImg'");
    target.mRvCourseDetailImg = finder.castView(view, R.id.recyclerview, "field 'mRvCourseDetailImg'");
    view = finder.findRequiredView(source, R.id.tv_retry_upload, "field 'mTvRetryUpload'");
    target.mTvRetryUpload = finder.castView(view, R.id.tv_retry_upload, "field 'mTvRetryUpload'");
    view = finder.findRequiredView(source, R.id.rr_coursedetailimg, "field 'mRrCourseDetailImg' and method 'onViewClicked'");
    target.mRrCourseDetailImg = finder.castView(view, R.id.rr_coursedetailimg, "field 'mRrCourseDetailImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_hasfillin, "field 'mIvHasFillIn'");
    target.mIvHasFillIn = finder.castView(view, R.id.iv_hasfillin, "field 'mIvHasFillIn'");
    view = finder.findRequiredView(source, R.id.iv_techerhasfillin, "field 'mIvTeacherHasFillin'");
    target.mIvTeacherHasFillin = finder.castView(view, R.id.iv_techerhasfillin, "field 'mIvTeacherHasFillin'");
    view = finder.findRequiredView(source, R.id.tv_preview_action, "field 'mTvPreviewAction' and method 'onViewClicked'");
    target.mTvPreviewAction = finder.castView(view, R.id.tv_preview_action, "field 'mTvPreviewAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_publish_action, "field 'mTvPublishAction' and method 'onViewClicked'");
    target.mTvPublishAction = finder.castView(view, R.id.tv_publish_action, "field 'mTvPublishAction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgs_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.imgs_add, "field 'mIvAdd'");
    // The scroll view is bound only as a field; nothing here makes it clickable.
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Sets exactly the sixteen fields that bind filled back to null, so the activity does not keep
   * references to views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mIvCourseFace = null;
    target.mTvCourseinfoFillin = null;
    target.mLlCourseinfo = null;
    target.mTvTecherInfoChooseTip = null;
    target.mLlTeacherinfo = null;
    target.mRvCourseDetailImg = null;
    target.mTvRetryUpload = null;
    target.mRrCourseDetailImg = null;
    target.mIvHasFillIn = null;
    target.mIvTeacherHasFillin = null;
    target.mTvPreviewAction = null;
    target.mTvPublishAction = null;
    target.mIvAdd = null;
    target.mSv = null;
    target.mLlBottom = null;
  }
}
