/*
 * Attaches the activity's layout views to its fields and click handling, then detaches them. bind
 * looks up each view in the source by resource ID and casts it into the matching field of the
 * target. For the four views named in the activity's click annotation, it also installs a listener
 * that forwards to target.onViewClicked. unbind clears the same fields so the activity no longer
 * holds the views. Every lookup is required, so bind needs a source whose layout contains all
 * these IDs.
 */
package com.fenlavan.duolamerchant.ui.org;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class OrgInfoUpdateActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.org.OrgInfoUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the view it holds right after a findRequiredView call
    // is the one the following setOnClickListener, where present, applies to.
    View view;
    // findRequiredView throws rather than returning null when the ID is absent, and the quoted
    // description names the field and method in that error; castView then converts to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.iv_org_logo, "field 'mIvOrgLogo'");
    target.mIvOrgLogo = finder.castView(view, R.id.iv_org_logo, "field 'mIvOrgLogo'");
    view = finder.findRequiredView(source, R.id.tv_clickupload, "field 'mTvClickupload' and method 'onViewClicked'");
    target.mTvClickupload = finder.castView(view, R.id.tv_clickupload, "field 'mTvClickupload'");
    // All four click listeners go to the same onViewClicked, which branches on the view's ID;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run once
    // more after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'mTvOrgName'");
    target.mTvOrgName = finder.castView(view, R.id.tv_org_name, "field 'mTvOrgName'");
    view = finder.findRequiredView(source, R.id.et_org_basicinfo, "field 'mEtOrgBasicinfo'");
    target.mEtOrgBasicinfo = finder.castView(view, R.id.et_org_basicinfo, "field 'mEtOrgBasicinfo'");
    view = finder.findRequiredView(source, R.id.iv_org_business_license, "field 'mIvOrgBusinessLicense' and method 'onViewClicked'");
    target.mIvOrgBusinessLicense = finder.castView(view, R.id.iv_org_business_license, "field 'mIvOrgBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_company_name and tv_company_tax_num IDs fill the EditText fields mEtCompanyName and
    // mEtCompanyTaxNum, so those layout views must be EditText instances for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_tax_num, "field 'mEtCompanyTaxNum'");
    target.mEtCompanyTaxNum = finder.castView(view, R.id.tv_company_tax_num, "field 'mEtCompanyTaxNum'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_permit_upload gets no listener here; the activity attaches its own only when it shows the
    // rejected state.
    view = finder.findRequiredView(source, R.id.iv_permit_state, "field 'ivPermitSate'");
    target.ivPermitSate = finder.castView(view, R.id.iv_permit_state, "field 'ivPermitSate'");
    view = finder.findRequiredView(source, R.id.tv_permit_tip, "field 'mTvPermitTip'");
    target.mTvPermitTip = finder.castView(view, R.id.tv_permit_tip, "field 'mTvPermitTip'");
    view = finder.findRequiredView(source, R.id.tv_permit_upload, "field 'mTvPermitUpload'");
    target.mTvPermitUpload = finder.castView(view, R.id.tv_permit_upload, "field 'mTvPermitUpload'");
    view = finder.findRequiredView(source, R.id.tv_wordslenth, "field 'mTvWordsLenth'");
    target.mTvWordsLenth = finder.castView(view, R.id.tv_wordslenth, "field 'mTvWordsLenth'");
    view = finder.findRequiredView(source, R.id.ll_space, "field 'mLlSpace' and method 'onViewClicked'");
    target.mLlSpace = finder.castView(view, R.id.ll_space, "field 'mLlSpace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
  }

  @Override
  public void unbind(T target) {
    // Each of the 15 fields bound above is cleared here, so a field added to bind needs a matching
    // line.
    target.mTitleView = null;
    target.mIvOrgLogo = null;
    target.mTvClickupload = null;
    target.mTvOrgName = null;
    target.mEtOrgBasicinfo = null;
    target.mIvOrgBusinessLicense = null;
    target.mEtCompanyName = null;
    target.mEtCompanyTaxNum = null;
    target.mBtCommit = null;
    target.ivPermitSate = null;
    target.mTvPermitTip = null;
    target.mTvPermitUpload = null;
    target.mTvWordsLenth = null;
    target.mLlSpace = null;
    target.mLoadingLayout = null;
  }
}
