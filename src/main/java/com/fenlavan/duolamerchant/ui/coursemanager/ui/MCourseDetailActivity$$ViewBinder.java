/*
 * Wires each widget field of MCourseDetailActivity to its view in the activity's content and
 * clears those fields again. ButterKnife calls bind with a Finder and a source object. bind looks
 * up each id in turn, casts the view to the field's declared type and assigns it straight onto the
 * target. unbind later sets the same fields to null. Because the binder writes the fields
 * directly, every bound field must stay non-private and this class must stay in the activity's
 * package.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.banner.RecyclerViewBanner;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed on T so the same binder serves MCourseDetailActivity and any subclass, writing the fields
 * the subclass inherits.
 */
public class MCourseDetailActivity$$ViewBinder<T extends MCourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds all 45 fields in declaration order, reusing one View local for each lookup before its
   * cast; renaming a field or id means changing both the lookup and the description string.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException that quotes the field description when the
    // id is absent from the source, so a layout that drops any of these ids fails at bind time
    // rather than later on a null field; fields assigned before the failing lookup stay set.
    view = finder.findRequiredView(source, R.id.rv_banner, "field 'mRvBanner'");
    // castView checks the found view against the field's type at runtime, so a layout where
    // rv_banner is not a RecyclerViewBanner throws here, with the description in the message.
    target.mRvBanner = finder.castView(view, R.id.rv_banner, "field 'mRvBanner'");
    view = finder.findRequiredView(source, R.id.tv_timehead, "field 'mTimeHead'");
    target.mTimeHead = finder.castView(view, R.id.tv_timehead, "field 'mTimeHead'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time1_unit, "field 'mTvTime1_unit'");
    target.mTvTime1_unit = finder.castView(view, R.id.tv_time1_unit, "field 'mTvTime1_unit'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.tv_time2_unit, "field 'mTvTime2_unit'");
    target.mTvTime2_unit = finder.castView(view, R.id.tv_time2_unit, "field 'mTvTime2_unit'");
    view = finder.findRequiredView(source, R.id.tv_quote, "field 'mTvQuote'");
    target.mTvQuote = finder.castView(view, R.id.tv_quote, "field 'mTvQuote'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_coursetitle, "field 'mTvCourseTitle'");
    target.mTvCourseTitle = finder.castView(view, R.id.tv_coursetitle, "field 'mTvCourseTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_share, "field 'mIvRightShare'");
    target.mIvRightShare = finder.castView(view, R.id.iv_right_share, "field 'mIvRightShare'");
    // The toolbardetailtop element must be a support-library Toolbar for this cast to pass,
    // whatever the field's name suggests.
    view = finder.findRequiredView(source, R.id.toolbardetailtop, "field 'mRrTitleBar'");
    target.mRrTitleBar = finder.castView(view, R.id.toolbardetailtop, "field 'mRrTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_coursename, "field 'mTvCoursename'");
    target.mTvCoursename = finder.castView(view, R.id.tv_coursename, "field 'mTvCoursename'");
    view = finder.findRequiredView(source, R.id.tv_lessiontimes, "field 'mTvLessiontimes'");
    target.mTvLessiontimes = finder.castView(view, R.id.tv_lessiontimes, "field 'mTvLessiontimes'");
    view = finder.findRequiredView(source, R.id.tv_classstudent_people, "field 'mTvClassstudentPeople'");
    target.mTvClassstudentPeople = finder.castView(view, R.id.tv_classstudent_people, "field 'mTvClassstudentPeople'");
    view = finder.findRequiredView(source, R.id.tv_suitable, "field 'mTvSuitable'");
    target.mTvSuitable = finder.castView(view, R.id.tv_suitable, "field 'mTvSuitable'");
    view = finder.findRequiredView(source, R.id.ll_suitable_view, "field 'mLlSuitableView'");
    target.mLlSuitableView = finder.castView(view, R.id.ll_suitable_view, "field 'mLlSuitableView'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'mTvDatetime'");
    target.mTvDatetime = finder.castView(view, R.id.tv_datetime, "field 'mTvDatetime'");
    // The activity hands these five BGAImageView fields together to
    // CourseDetailTempView.showCourseBuyUserListView, so all five ids must exist even when few
    // buyers are listed.
    view = finder.findRequiredView(source, R.id.bga_more, "field 'mBgaMore'");
    target.mBgaMore = finder.castView(view, R.id.bga_more, "field 'mBgaMore'");
    view = finder.findRequiredView(source, R.id.bga_4, "field 'mBga4'");
    target.mBga4 = finder.castView(view, R.id.bga_4, "field 'mBga4'");
    view = finder.findRequiredView(source, R.id.bga_3, "field 'mBga3'");
    target.mBga3 = finder.castView(view, R.id.bga_3, "field 'mBga3'");
    view = finder.findRequiredView(source, R.id.bga_2, "field 'mBga2'");
    target.mBga2 = finder.castView(view, R.id.bga_2, "field 'mBga2'");
    view = finder.findRequiredView(source, R.id.bga_1, "field 'mBga1'");
    target.mBga1 = finder.castView(view, R.id.bga_1, "field 'mBga1'");
    view = finder.findRequiredView(source, R.id.rr_groups_people, "field 'mRrGroupsPeople'");
    target.mRrGroupsPeople = finder.castView(view, R.id.rr_groups_people, "field 'mRrGroupsPeople'");
    view = finder.findRequiredView(source, R.id.tv_spell_people, "field 'mTvSpellPeople'");
    target.mTvSpellPeople = finder.castView(view, R.id.tv_spell_people, "field 'mTvSpellPeople'");
    view = finder.findRequiredView(source, R.id.rr_pin_view, "field 'mRrPinView'");
    target.mRrPinView = finder.castView(view, R.id.rr_pin_view, "field 'mRrPinView'");
    view = finder.findRequiredView(source, R.id.ll_type_1, "field 'mLlType1'");
    target.mLlType1 = finder.castView(view, R.id.ll_type_1, "field 'mLlType1'");
    view = finder.findRequiredView(source, R.id.ll_type_2, "field 'mLlType2'");
    target.mLlType2 = finder.castView(view, R.id.ll_type_2, "field 'mLlType2'");
    view = finder.findRequiredView(source, R.id.tv_when_where, "field 'mTvWhenWhere'");
    target.mTvWhenWhere = finder.castView(view, R.id.tv_when_where, "field 'mTvWhenWhere'");
    view = finder.findRequiredView(source, R.id.tv_3_tip, "field 'mTv3Tip'");
    target.mTv3Tip = finder.castView(view, R.id.tv_3_tip, "field 'mTv3Tip'");
    view = finder.findRequiredView(source, R.id.ll_type_3, "field 'mLlType3'");
    target.mLlType3 = finder.castView(view, R.id.ll_type_3, "field 'mLlType3'");
    view = finder.findRequiredView(source, R.id.ll_activty_condition, "field 'mLlActivtyCondition'");
    target.mLlActivtyCondition = finder.castView(view, R.id.ll_activty_condition, "field 'mLlActivtyCondition'");
    // rv_time and rv_classtime are separate lists: the activity lays out the first as a
    // four-column price-tier grid and the second as a vertical list of grouped class times.
    view = finder.findRequiredView(source, R.id.rv_time, "field 'mRvTime'");
    target.mRvTime = finder.castView(view, R.id.rv_time, "field 'mRvTime'");
    // Both web views are only bound here; the activity configures them with
    // WebViewUtls.initWebView once course data arrives.
    view = finder.findRequiredView(source, R.id.courseinfo_webview, "field 'wvCourseinfo'");
    target.wvCourseinfo = finder.castView(view, R.id.courseinfo_webview, "field 'wvCourseinfo'");
    view = finder.findRequiredView(source, R.id.ll_basicinfo, "field 'mLlBasicinfo'");
    target.mLlBasicinfo = finder.castView(view, R.id.ll_basicinfo, "field 'mLlBasicinfo'");
    view = finder.findRequiredView(source, R.id.rv_classtime, "field 'mRvClassTime'");
    target.mRvClassTime = finder.castView(view, R.id.rv_classtime, "field 'mRvClassTime'");
    view = finder.findRequiredView(source, R.id.ll_teacherinfoinfo, "field 'mLlTeacherinfoinfo'");
    target.mLlTeacherinfoinfo = finder.castView(view, R.id.ll_teacherinfoinfo, "field 'mLlTeacherinfoinfo'");
    view = finder.findRequiredView(source, R.id.webview_teacher, "field 'mWebviewTeacher'");
    target.mWebviewTeacher = finder.castView(view, R.id.webview_teacher, "field 'mWebviewTeacher'");
    view = finder.findRequiredView(source, R.id.ll_classtimeinfo, "field 'mLlClasstimeinfo'");
    target.mLlClasstimeinfo = finder.castView(view, R.id.ll_classtimeinfo, "field 'mLlClasstimeinfo'");
    // mLoading and mSmartrefresh are the loading-state and pull-to-refresh containers that the
    // activity's network callbacks update, so they must be bound before any request can complete.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mSmartrefresh'");
    target.mSmartrefresh = finder.castView(view, R.id.smartrefresh, "field 'mSmartrefresh'");
    view = finder.findRequiredView(source, R.id.ll_tuanprice_listview, "field 'mLlTuanPriceListView'");
    target.mLlTuanPriceListView = finder.castView(view, R.id.ll_tuanprice_listview, "field 'mLlTuanPriceListView'");
    view = finder.findRequiredView(source, R.id.tv_courseprice, "field 'mTvCoursePrice'");
    target.mTvCoursePrice = finder.castView(view, R.id.tv_courseprice, "field 'mTvCoursePrice'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish'");
    target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
    // rr_pop serves only as an anchor: the activity drops its right-hand menu popup below this
    // view.
    view = finder.findRequiredView(source, R.id.rr_pop, "field 'mRrPop'");
    target.mRrPop = finder.castView(view, R.id.rr_pop, "field 'mRrPop'");
  }

  /**
   * Clears the same 45 fields bind assigned, in the same order, so the target no longer holds the
   * view hierarchy; code that reads any of these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.mRvBanner = null;
    target.mTimeHead = null;
    target.mTvTime1 = null;
    target.mTvTime1_unit = null;
    target.mTvTime2 = null;
    target.mTvTime2_unit = null;
    target.mTvQuote = null;
    target.mIvLeft = null;
    target.mTvCourseTitle = null;
    target.mIvRightShare = null;
    target.mRrTitleBar = null;
    target.mTvCoursename = null;
    target.mTvLessiontimes = null;
    target.mTvClassstudentPeople = null;
    target.mTvSuitable = null;
    target.mLlSuitableView = null;
    target.mTvDatetime = null;
    target.mBgaMore = null;
    target.mBga4 = null;
    target.mBga3 = null;
    target.mBga2 = null;
    target.mBga1 = null;
    target.mRrGroupsPeople = null;
    target.mTvSpellPeople = null;
    target.mRrPinView = null;
    target.mLlType1 = null;
    target.mLlType2 = null;
    target.mTvWhenWhere = null;
    target.mTv3Tip = null;
    target.mLlType3 = null;
    target.mLlActivtyCondition = null;
    target.mRvTime = null;
    target.wvCourseinfo = null;
    target.mLlBasicinfo = null;
    target.mRvClassTime = null;
    target.mLlTeacherinfoinfo = null;
    target.mWebviewTeacher = null;
    target.mLlClasstimeinfo = null;
    target.mLoading = null;
    target.mSmartrefresh = null;
    target.mLlTuanPriceListView = null;
    target.mTvCoursePrice = null;
    target.mLlRight = null;
    target.mTvPublish = null;
    target.mRrPop = null;
  }
}
