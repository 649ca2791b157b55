/*
 * Connects the seven widgets of the SMS-code screen to the fields of PhoneCodeActivity through
 * ButterKnife. bind finds each view in the source by its layout id and casts it to the field's
 * type. unbind clears the same fields. A required id that is absent from the layout makes bind
 * fail.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class PhoneCodeActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.setting.PhoneCodeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.mobile, "field 'mMobile'");
    // The first code field uses the id phonecode1, while the other three use the et_ prefix. The
    // ids and field names are paired one by one, so they must be kept in step with the layout.
    view = finder.findRequiredView(source, R.id.phonecode1, "field 'mPhonecode1'");
    target.mPhonecode1 = finder.castView(view, R.id.phonecode1, "field 'mPhonecode1'");
    view = finder.findRequiredView(source, R.id.et_phonecode2, "field 'mPhonecode2'");
    target.mPhonecode2 = finder.castView(view, R.id.et_phonecode2, "field 'mPhonecode2'");
    view = finder.findRequiredView(source, R.id.et_phonecode3, "field 'mPhonecode3'");
    target.mPhonecode3 = finder.castView(view, R.id.et_phonecode3, "field 'mPhonecode3'");
    view = finder.findRequiredView(source, R.id.et_phonecode4, "field 'mPhonecode4'");
    target.mPhonecode4 = finder.castView(view, R.id.et_phonecode4, "field 'mPhonecode4'");
    view = finder.findRequiredView(source, R.id.tv_sm, "field 'mTvSm'");
    target.mTvSm = finder.castView(view, R.id.tv_sm, "field 'mTvSm'");
  }

  /**
   * These are the same seven fields bind set, cleared so that no view stays referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mMobile = null;
    target.mPhonecode1 = null;
    target.mPhonecode2 = null;
    target.mPhonecode3 = null;
    target.mPhonecode4 = null;
    target.mTvSm = null;
  }
}
