/*
 * Connects the feedback screen's six widgets to the matching fields of the activity through
 * ButterKnife. bind looks up each view in the source by its layout id and casts it to the field's
 * declared type. unbind clears the same six fields.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class AdviceFeedBackActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.setting.AdviceFeedBackActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error ButterKnife raises when the id is missing
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_wordslenth, "field 'mTvWordsLenth'");
    target.mTvWordsLenth = finder.castView(view, R.id.tv_wordslenth, "field 'mTvWordsLenth'");
    view = finder.findRequiredView(source, R.id.llcontainer, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.llcontainer, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_getphone_code, "field 'mtvGetPhoneCode'");
    target.mtvGetPhoneCode = finder.castView(view, R.id.tv_getphone_code, "field 'mtvGetPhoneCode'");
  }

  /**
   * This must null exactly the fields bind assigned, so the activity keeps no view references once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mEtContent = null;
    target.mTvWordsLenth = null;
    target.mLlContainer = null;
    target.mEtPhone = null;
    target.mtvGetPhoneCode = null;
  }
}
