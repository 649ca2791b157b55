/*
 * Connects the step-two course activity to its layout. bind looks up each view by id inside
 * source, casts it to the type of the matching field on target and stores it there. For the views
 * that react to taps, it also installs a debouncing listener that passes the tapped view to
 * target.onViewClicked, which tells them apart by id. unbind only nulls the fields that bind set,
 * so it must follow bind, and the click listeners stay on the views.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, since every field
 * and onViewClicked are reached through T.
 */
public class CourseStepTwoActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.CourseStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the single local view. findRequiredView fails with the quoted
   * description when source lacks the id, and castView fails with it when the view is not of the
   * field's type. A layout edit that drops or retypes a view therefore stops binding with an error
   * naming the field, instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.tv_registration_quota, "field 'mTvRegisQuota'");
    target.mTvRegisQuota = finder.castView(view, R.id.tv_registration_quota, "field 'mTvRegisQuota'");
    view = finder.findRequiredView(source, R.id.tv_classnum, "field 'mTvClassnum'");
    target.mTvClassnum = finder.castView(view, R.id.tv_classnum, "field 'mTvClassnum'");
    view = finder.findRequiredView(source, R.id.tv_from_age_num, "field 'mTvFromAgeNum'");
    target.mTvFromAgeNum = finder.castView(view, R.id.tv_from_age_num, "field 'mTvFromAgeNum'");
    view = finder.findRequiredView(source, R.id.tv_to_age_num, "field 'mTvToAgeNum'");
    target.mTvToAgeNum = finder.castView(view, R.id.tv_to_age_num, "field 'mTvToAgeNum'");
    view = finder.findRequiredView(source, R.id.tv_course_classtime, "field 'mTvCourseClassTimes'");
    target.mTvCourseClassTimes = finder.castView(view, R.id.tv_course_classtime, "field 'mTvCourseClassTimes'");
    // The description names both the field and the method because this view is both stored in a
    // field and given a click listener.
    view = finder.findRequiredView(source, R.id.tv_from_begintime, "field 'mTvFromBeginTime' and method 'onViewClicked'");
    target.mTvFromBeginTime = finder.castView(view, R.id.tv_from_begintime, "field 'mTvFromBeginTime'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the re-enable it
    // posts to the main thread after the previous click. A double tap therefore runs onViewClicked
    // once, and the same wrapper guards every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_endtime, "field 'mTvToEndTime' and method 'onViewClicked'");
    target.mTvToEndTime = finder.castView(view, R.id.tv_to_endtime, "field 'mTvToEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_linmit_type, "field 'mTvCourseLinmitType'");
    target.mTvCourseLinmitType = finder.castView(view, R.id.tv_course_linmit_type, "field 'mTvCourseLinmitType'");
    view = finder.findRequiredView(source, R.id.tv_coursetype_choose, "field 'mTvCoursetypeChoose'");
    target.mTvCoursetypeChoose = finder.castView(view, R.id.tv_coursetype_choose, "field 'mTvCoursetypeChoose'");
    view = finder.findRequiredView(source, R.id.tv_pin_saler_choose, "field 'mTvSalerChoose'");
    target.mTvSalerChoose = finder.castView(view, R.id.tv_pin_saler_choose, "field 'mTvSalerChoose'");
    // The Next button shares the one handler; onViewClicked picks it out by R.id.bt_next.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_classtime, "field 'mRvClassTime'");
    target.mRvClassTime = finder.castView(view, R.id.rv_classtime, "field 'mRvClassTime'");
    // The id and the field are worded differently; the activity declares mEtCourseLimitDay as an
    // EditText, so the view with this id must be one.
    view = finder.findRequiredView(source, R.id.tv_course_linmit_days, "field 'mEtCourseLimitDay'");
    target.mEtCourseLimitDay = finder.castView(view, R.id.tv_course_linmit_days, "field 'mEtCourseLimitDay'");
    view = finder.findRequiredView(source, R.id.ll_limit_time, "field 'mLlLinmitTime' and method 'onViewClicked'");
    target.mLlLinmitTime = finder.castView(view, R.id.ll_limit_time, "field 'mLlLinmitTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_linmit_time, "field 'mTvCourseLinmitTime'");
    target.mTvCourseLinmitTime = finder.castView(view, R.id.tv_course_linmit_time, "field 'mTvCourseLinmitTime'");
    view = finder.findRequiredView(source, R.id.ll_linmtdayview, "field 'mLlinmitDayView'");
    target.mLlinmitDayView = finder.castView(view, R.id.ll_linmtdayview, "field 'mLlinmitDayView'");
    // Tapping this row makes the activity clear mEditTeachTime before opening the class-time
    // screen, so the times it returns are added as new rows.
    view = finder.findRequiredView(source, R.id.ll_addclass_time, "field 'll_addclass_time' and method 'onViewClicked'");
    target.ll_addclass_time = finder.castView(view, R.id.ll_addclass_time, "field 'll_addclass_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_limit_type, "field 'mLlLinmitType' and method 'onViewClicked'");
    target.mLlLinmitType = finder.castView(view, R.id.ll_limit_type, "field 'mLlLinmitType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refund_type, "field 'mLlRefundType' and method 'onViewClicked'");
    target.mLlRefundType = finder.castView(view, R.id.ll_refund_type, "field 'mLlRefundType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_saler, "field 'mLlChooseSaler' and method 'onViewClicked'");
    target.mLlChooseSaler = finder.castView(view, R.id.ll_choose_saler, "field 'mLlChooseSaler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_classnum, "field 'mLlClassNum'");
    target.mLlClassNum = finder.castView(view, R.id.ll_classnum, "field 'mLlClassNum'");
    view = finder.findRequiredView(source, R.id.ll_week_activity, "field 'mLlWeekActivity'");
    target.mLlWeekActivity = finder.castView(view, R.id.ll_week_activity, "field 'mLlWeekActivity'");
    view = finder.findRequiredView(source, R.id.ll_age_limit, "field 'mLlAgeLimit'");
    target.mLlAgeLimit = finder.castView(view, R.id.ll_age_limit, "field 'mLlAgeLimit'");
    view = finder.findRequiredView(source, R.id.ll_course_classtime, "field 'mLlCourseCLassTime'");
    target.mLlCourseCLassTime = finder.castView(view, R.id.ll_course_classtime, "field 'mLlCourseCLassTime'");
    // This row gets a listener, but the activity's onViewClicked switch has no case for
    // ll_course_duan, so a tap on it does nothing.
    view = finder.findRequiredView(source, R.id.ll_course_duan, "field 'mLlCourseDuan' and method 'onViewClicked'");
    target.mLlCourseDuan = finder.castView(view, R.id.ll_course_duan, "field 'mLlCourseDuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_classweektime, "field 'mLlClassWeekTime'");
    target.mLlClassWeekTime = finder.castView(view, R.id.ll_classweektime, "field 'mLlClassWeekTime'");
    view = finder.findRequiredView(source, R.id.et_daysof_travel, "field 'mEtDaysofTravel'");
    target.mEtDaysofTravel = finder.castView(view, R.id.et_daysof_travel, "field 'mEtDaysofTravel'");
    view = finder.findRequiredView(source, R.id.tv_choose_departure_date, "field 'mTvChooseDepartureDate'");
    target.mTvChooseDepartureDate = finder.castView(view, R.id.tv_choose_departure_date, "field 'mTvChooseDepartureDate'");
    view = finder.findRequiredView(source, R.id.tv_choose_activity_city, "field 'mTvChooseAcvityCity'");
    target.mTvChooseAcvityCity = finder.castView(view, R.id.tv_choose_activity_city, "field 'mTvChooseAcvityCity'");
    // From here on the views are bound only for clicks: no field receives them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.morequestion_forhelp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // A tap here opens the three-level place picker whose choice becomes the activity city.
    view = finder.findRequiredView(source, R.id.ll_activity_city, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_departure_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // As with ll_course_duan, onViewClicked has no case for ll_daysof_travel, so this listener
    // runs the switch without effect.
    view = finder.findRequiredView(source, R.id.ll_daysof_travel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the 31 fields that bind assigned, in the same order. Click-only views are
   * untouched and no listener is removed, so the activity must not read these fields after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mSv = null;
    target.mTvRegisQuota = null;
    target.mTvClassnum = null;
    target.mTvFromAgeNum = null;
    target.mTvToAgeNum = null;
    target.mTvCourseClassTimes = null;
    target.mTvFromBeginTime = null;
    target.mTvToEndTime = null;
    target.mTvCourseLinmitType = null;
    target.mTvCoursetypeChoose = null;
    target.mTvSalerChoose = null;
    target.mBtNext = null;
    target.mRvClassTime = null;
    target.mEtCourseLimitDay = null;
    target.mLlLinmitTime = null;
    target.mTvCourseLinmitTime = null;
    target.mLlinmitDayView = null;
    target.ll_addclass_time = null;
    target.mLlLinmitType = null;
    target.mLlRefundType = null;
    target.mLlChooseSaler = null;
    target.mLlClassNum = null;
    target.mLlWeekActivity = null;
    target.mLlAgeLimit = null;
    target.mLlCourseCLassTime = null;
    target.mLlCourseDuan = null;
    target.mLlClassWeekTime = null;
    target.mEtDaysofTravel = null;
    target.mTvChooseDepartureDate = null;
    target.mTvChooseAcvityCity = null;
  }
}
