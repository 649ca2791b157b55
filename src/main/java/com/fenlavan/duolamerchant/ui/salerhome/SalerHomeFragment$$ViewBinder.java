/*
 * Connects the views of SalerHomeFragment's layout to its fields, and sends taps on seven
 * containers to its onViewClicked handler. bind looks up each id under source with
 * findRequiredView, casts the result to the field's declared type with castView, and assigns it.
 * The quoted text names the field or method, and ButterKnife uses it in the exception it throws
 * when a view is absent or has the wrong type. unbind clears the same twenty-four fields, so the
 * fragment may read them only between bind and unbind.
 */
package com.fenlavan.duolamerchant.ui.salerhome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

/**
 * The bound type T lets the binder write SalerHomeFragment's package-visible fields directly, with
 * no reflection, for that class or any subclass.
 */
public class SalerHomeFragment$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.salerhome.SalerHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view only passes from findRequiredView to
    // castView or to setOnClickListener.
    View view;
    // Every lookup here is required: a missing id throws at once instead of leaving a null field
    // for later code to trip over.
    view = finder.findRequiredView(source, R.id.bga_imag, "field 'mBgaImag'");
    target.mBgaImag = finder.castView(view, R.id.bga_imag, "field 'mBgaImag'");
    view = finder.findRequiredView(source, R.id.tv_sale_name, "field 'mTvSaleName'");
    target.mTvSaleName = finder.castView(view, R.id.tv_sale_name, "field 'mTvSaleName'");
    view = finder.findRequiredView(source, R.id.tv_saleinfo, "field 'mTvSaleinfo'");
    target.mTvSaleinfo = finder.castView(view, R.id.tv_saleinfo, "field 'mTvSaleinfo'");
    // The radio group's check changes drive the promotion-summary request in the fragment, so it
    // must exist before listeners are attached.
    view = finder.findRequiredView(source, R.id.rg_progresstime, "field 'mRgProgressTime'");
    target.mRgProgressTime = finder.castView(view, R.id.rg_progresstime, "field 'mRgProgressTime'");
    view = finder.findRequiredView(source, R.id.tv_click_num, "field 'mTvClickNum'");
    target.mTvClickNum = finder.castView(view, R.id.tv_click_num, "field 'mTvClickNum'");
    view = finder.findRequiredView(source, R.id.tv_group_order_num, "field 'mTvGroupOrderNum'");
    target.mTvGroupOrderNum = finder.castView(view, R.id.tv_group_order_num, "field 'mTvGroupOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_has_group_order_num, "field 'mTvHasGroupOrderNum'");
    target.mTvHasGroupOrderNum = finder.castView(view, R.id.tv_has_group_order_num, "field 'mTvHasGroupOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_salers_price, "field 'mTvSalersPrice'");
    target.mTvSalersPrice = finder.castView(view, R.id.tv_salers_price, "field 'mTvSalersPrice'");
    view = finder.findRequiredView(source, R.id.tv_group_rate, "field 'mTvGroupRate'");
    target.mTvGroupRate = finder.castView(view, R.id.tv_group_rate, "field 'mTvGroupRate'");
    view = finder.findRequiredView(source, R.id.tv_totalsalemoney, "field 'mTvTotalsalemoney'");
    target.mTvTotalsalemoney = finder.castView(view, R.id.tv_totalsalemoney, "field 'mTvTotalsalemoney'");
    view = finder.findRequiredView(source, R.id.rb_week, "field 'mRbWeek'");
    target.mRbWeek = finder.castView(view, R.id.rb_week, "field 'mRbWeek'");
    view = finder.findRequiredView(source, R.id.rb_month, "field 'mRbMonth'");
    target.mRbMonth = finder.castView(view, R.id.rb_month, "field 'mRbMonth'");
    view = finder.findRequiredView(source, R.id.rg_time, "field 'mRgTime'");
    target.mRgTime = finder.castView(view, R.id.rg_time, "field 'mRgTime'");
    view = finder.findRequiredView(source, R.id.rb_ordernum, "field 'mRbOrdernum'");
    target.mRbOrdernum = finder.castView(view, R.id.rb_ordernum, "field 'mRbOrdernum'");
    view = finder.findRequiredView(source, R.id.rb_group_sate, "field 'mRbGroupSate'");
    target.mRbGroupSate = finder.castView(view, R.id.rb_group_sate, "field 'mRbGroupSate'");
    view = finder.findRequiredView(source, R.id.rb_turnover, "field 'mRbTurnover'");
    target.mRbTurnover = finder.castView(view, R.id.rb_turnover, "field 'mRbTurnover'");
    view = finder.findRequiredView(source, R.id.rb_spellsucess_order, "field 'mRbSpellsucessOrder'");
    target.mRbSpellsucessOrder = finder.castView(view, R.id.rb_spellsucess_order, "field 'mRbSpellsucessOrder'");
    view = finder.findRequiredView(source, R.id.rg_char, "field 'mRgChar'");
    target.mRgChar = finder.castView(view, R.id.rg_char, "field 'mRgChar'");
    view = finder.findRequiredView(source, R.id.ll_linecharcontainer, "field 'mLlLinecharcontainer'");
    target.mLlLinecharcontainer = finder.castView(view, R.id.ll_linecharcontainer, "field 'mLlLinecharcontainer'");
    view = finder.findRequiredView(source, R.id.ll_business_analysis, "field 'mLlBusinessAnalysis'");
    target.mLlBusinessAnalysis = finder.castView(view, R.id.ll_business_analysis, "field 'mLlBusinessAnalysis'");
    // The loading layout is switched to its content state by the summary request's success
    // callback.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
    // The refresh layout is the pull-to-refresh container whose listener reruns all of the
    // fragment's data requests.
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mSmartrefresh'");
    target.mSmartrefresh = finder.castView(view, R.id.smartrefresh, "field 'mSmartrefresh'");
    view = finder.findRequiredView(source, R.id.tv_dot_waitorder_num, "field 'mTvDotWaitOrderNum'");
    target.mTvDotWaitOrderNum = finder.castView(view, R.id.tv_dot_waitorder_num, "field 'mTvDotWaitOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_succes_failure_num, "field 'mTvSuccessFailureNum'");
    target.mTvSuccessFailureNum = finder.castView(view, R.id.tv_succes_failure_num, "field 'mTvSuccessFailureNum'");
    // From here on, lookups bind a click method instead of a field, so the text names
    // onViewClicked for the failure message.
    view = finder.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated taps before it calls doClick, so a quick
    // double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener passes the tapped view to one handler, which tells the containers
        // apart by switching on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coursemanger, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ungroup, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waitorder, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluation_manager, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_student_manager, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references stops the fragment from holding a view tree that no longer belongs
    // to it; reading any field after this point gives null.
    target.mBgaImag = null;
    target.mTvSaleName = null;
    target.mTvSaleinfo = null;
    target.mRgProgressTime = null;
    target.mTvClickNum = null;
    target.mTvGroupOrderNum = null;
    target.mTvHasGroupOrderNum = null;
    target.mTvSalersPrice = null;
    target.mTvGroupRate = null;
    target.mTvTotalsalemoney = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRgTime = null;
    target.mRbOrdernum = null;
    target.mRbGroupSate = null;
    target.mRbTurnover = null;
    target.mRbSpellsucessOrder = null;
    target.mRgChar = null;
    target.mLlLinecharcontainer = null;
    target.mLlBusinessAnalysis = null;
    target.mLoading = null;
    target.mSmartrefresh = null;
    target.mTvDotWaitOrderNum = null;
    target.mTvSuccessFailureNum = null;
  }
}
