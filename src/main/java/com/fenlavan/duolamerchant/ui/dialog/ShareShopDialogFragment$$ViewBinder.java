/*
 * Binds the share dialog's ten view fields from its inflated layout and clears them again. bind
 * looks up each id with findRequiredView, which throws if the view is absent, then casts it to the
 * field's declared type. unbind nulls the same ten fields so the fragment stops holding the views
 * after teardown.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class ShareShopDialogFragment$$ViewBinder<T extends ShareShopDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted field name in each call only labels the
    // error message when an id is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.bt_share, "field 'mBtShare'");
    target.mBtShare = finder.castView(view, R.id.bt_share, "field 'mBtShare'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.iv_shopqr, "field 'mIvshopQr'");
    target.mIvshopQr = finder.castView(view, R.id.iv_shopqr, "field 'mIvshopQr'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'mTvOrgName'");
    target.mTvOrgName = finder.castView(view, R.id.tv_org_name, "field 'mTvOrgName'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    target.mTvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    target.mTvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.iv_org_logo, "field 'mBgIvLogo'");
    target.mBgIvLogo = finder.castView(view, R.id.iv_org_logo, "field 'mBgIvLogo'");
    view = finder.findRequiredView(source, R.id.rr_sharelayout, "field 'mRrshareLayout'");
    target.mRrshareLayout = finder.castView(view, R.id.rr_sharelayout, "field 'mRrshareLayout'");
  }

  @Override
  public void unbind(T target) {
    // Must cover the same fields bind set, or a destroyed view hierarchy stays referenced through
    // the fragment.
    target.mBtShare = null;
    target.mIvClose = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mIvshopQr = null;
    target.mTvOrgName = null;
    target.mTvOriginPrice = null;
    target.mTvCurrentPrice = null;
    target.mBgIvLogo = null;
    target.mRrshareLayout = null;
  }
}
