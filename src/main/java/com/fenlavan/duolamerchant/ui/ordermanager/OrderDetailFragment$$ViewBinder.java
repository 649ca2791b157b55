/*
 * Binds the order detail fragment's views. bind looks up each view field's resource id in source
 * and stores the view, cast to the field's type, into that field of target; unbind sets the same
 * fields back to null. The class sits in the fragment's package, so it can assign the
 * package-private fields directly. Every lookup is a required one, so a layout lacking any of
 * these ids fails inside bind rather than leaving a null field for later code to hit.
 */
package com.fenlavan.duolamerchant.ui.ordermanager;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

/**
 * T is bounded by OrderDetailFragment so bind and unbind reach its view fields without casts. The
 * class has no fields of its own, so one instance can serve any number of targets.
 */
public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only between its lookup and
    // the cast that follows it.
    View view;
    // findRequiredView throws if source holds no view with this id, and the quoted field name goes
    // into that error. castView then casts to the field's declared type, so a view of another
    // class under this id fails here too, naming the same field.
    view = finder.findRequiredView(source, R.id.tv_order_resultdes, "field 'mTvOrderResultdes'");
    target.mTvOrderResultdes = finder.castView(view, R.id.tv_order_resultdes, "field 'mTvOrderResultdes'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.iv_courseimg, "field 'mIvCourseimg'");
    target.mIvCourseimg = finder.castView(view, R.id.iv_courseimg, "field 'mIvCourseimg'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_coursename2, "field 'mTvCoursename2'");
    target.mTvCoursename2 = finder.castView(view, R.id.tv_coursename2, "field 'mTvCoursename2'");
    // Container rows such as mLlhead are bound the same way as the text views; the cast target is
    // the field's LinearLayout type.
    view = finder.findRequiredView(source, R.id.llhead, "field 'mLlhead'");
    target.mLlhead = finder.castView(view, R.id.llhead, "field 'mLlhead'");
    view = finder.findRequiredView(source, R.id.tv_lessontimes, "field 'mTvLessontimes'");
    target.mTvLessontimes = finder.castView(view, R.id.tv_lessontimes, "field 'mTvLessontimes'");
    view = finder.findRequiredView(source, R.id.tv_max_min_age, "field 'mTvMaxMinAge'");
    target.mTvMaxMinAge = finder.castView(view, R.id.tv_max_min_age, "field 'mTvMaxMinAge'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'mTvScale'");
    target.mTvScale = finder.castView(view, R.id.tv_scale, "field 'mTvScale'");
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'mLlCondition'");
    target.mLlCondition = finder.castView(view, R.id.ll_condition, "field 'mLlCondition'");
    view = finder.findRequiredView(source, R.id.tv_course_teache_time, "field 'mTvCourseTeacheTime'");
    target.mTvCourseTeacheTime = finder.castView(view, R.id.tv_course_teache_time, "field 'mTvCourseTeacheTime'");
    view = finder.findRequiredView(source, R.id.ll_coursetime, "field 'mLlCoursetime'");
    target.mLlCoursetime = finder.castView(view, R.id.ll_coursetime, "field 'mLlCoursetime'");
    // mLl is the row the fragment gives a click listener to open the course detail, so a null here
    // would break that setup; binding it as required rules that out.
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.tv_group_num, "field 'mTvGroupNum'");
    target.mTvGroupNum = finder.castView(view, R.id.tv_group_num, "field 'mTvGroupNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_channel, "field 'mTvOrderChannel'");
    target.mTvOrderChannel = finder.castView(view, R.id.tv_order_channel, "field 'mTvOrderChannel'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
    target.mTvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'mTvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_spell_time, "field 'mTvSpellTime'");
    target.mTvSpellTime = finder.castView(view, R.id.tv_spell_time, "field 'mTvSpellTime'");
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'mTvRefundTime'");
    target.mTvRefundTime = finder.castView(view, R.id.tv_refund_time, "field 'mTvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_refund_sucess_time, "field 'mTvRefundSucessTime'");
    target.mTvRefundSucessTime = finder.castView(view, R.id.tv_refund_sucess_time, "field 'mTvRefundSucessTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_channel, "field 'mTvPayChannel'");
    target.mTvPayChannel = finder.castView(view, R.id.tv_pay_channel, "field 'mTvPayChannel'");
    view = finder.findRequiredView(source, R.id.tv_order_totalmoney, "field 'mTvOrderTotalmoney'");
    target.mTvOrderTotalmoney = finder.castView(view, R.id.tv_order_totalmoney, "field 'mTvOrderTotalmoney'");
    view = finder.findRequiredView(source, R.id.tv_order_actually_paymoney, "field 'mTvOrderActuallyPaymoney'");
    target.mTvOrderActuallyPaymoney = finder.castView(view, R.id.tv_order_actually_paymoney, "field 'mTvOrderActuallyPaymoney'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_coupon, "field 'mTvOrderCoupon'");
    target.mTvOrderCoupon = finder.castView(view, R.id.tv_order_coupon, "field 'mTvOrderCoupon'");
    // The refresh and loading layouts use library widget classes, so the views under these ids
    // must be those classes or subclasses, or the cast fails.
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartrefresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.tv_pay_num, "field 'mTvPayNum'");
    target.mTvPayNum = finder.castView(view, R.id.tv_pay_num, "field 'mTvPayNum'");
    view = finder.findRequiredView(source, R.id.tv_scan_time, "field 'mTvScanTime'");
    target.mTvScanTime = finder.castView(view, R.id.tv_scan_time, "field 'mTvScanTime'");
    // The course time list is bound as a RecyclerView; the fragment attaches its layout manager
    // and adapter to this field.
    view = finder.findRequiredView(source, R.id.rv_coursetime, "field 'mRvCourseTime'");
    target.mRvCourseTime = finder.castView(view, R.id.rv_coursetime, "field 'mRvCourseTime'");
    // The view with id copy goes into mTvCopy; error messages report the field name, not the id.
    view = finder.findRequiredView(source, R.id.copy, "field 'mTvCopy'");
    target.mTvCopy = finder.castView(view, R.id.copy, "field 'mTvCopy'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, one for one, so the fragment holds no view references
    // after unbind and any later use of these fields sees null.
    target.mTvOrderResultdes = null;
    target.mTvCustomerName = null;
    target.mIvCourseimg = null;
    target.mTvNum = null;
    target.mTvCoursename2 = null;
    target.mLlhead = null;
    target.mTvLessontimes = null;
    target.mTvMaxMinAge = null;
    target.mTvScale = null;
    target.mLlCondition = null;
    target.mTvCourseTeacheTime = null;
    target.mLlCoursetime = null;
    target.mLl = null;
    target.mTvGroupNum = null;
    target.mTvPrice = null;
    target.mTvOrderChannel = null;
    target.mTvOrderTime = null;
    target.mTvPayTime = null;
    target.mTvSpellTime = null;
    target.mTvRefundTime = null;
    target.mTvRefundSucessTime = null;
    target.mTvPayChannel = null;
    target.mTvOrderTotalmoney = null;
    target.mTvOrderActuallyPaymoney = null;
    target.mTvOrderNum = null;
    target.mTvOrderCoupon = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.mTvPayNum = null;
    target.mTvScanTime = null;
    target.mRvCourseTime = null;
    target.mTvCopy = null;
  }
}
