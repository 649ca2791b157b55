/*
 * ButterKnife binding for ForgetPwdActivity. bind looks up each required view by id in source,
 * casts it into the matching field on target, and for ids declared with the click method attaches
 * a listener that forwards to target.onClick. unbind only nulls the fields and leaves the
 * listeners on the views. The quoted strings name the field or method and appear in ButterKnife's
 * error message when a view is missing or has the wrong type.
 */
package com.fenlavan.duolamerchant.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the inflated layout, so every id here must
   * exist in the content view, and castView throws if the view's class doesn't match the field
   * type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This id is both stored in a field and wired to onClick, so the lookup feeds two uses.
    view = (View) finder.findRequiredView(source, R.id.et_userphone, "field 'mEtUserPhone' and method 'onClick'");
    target.mEtUserPhone = (com.xw.repo.XEditText) finder.castView(view, R.id.et_userphone, "field 'mEtUserPhone'");
    // A debouncing listener drops a click that arrives before ButterKnife re-enables clicks on the
    // main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is bound with no click method, so taps on it reach only its own default
    // handling.
    view = (View) finder.findRequiredView(source, R.id.et_usercode, "field 'mEtUserCode'");
    target.mEtUserCode = (android.widget.EditText) finder.castView(view, R.id.et_usercode, "field 'mEtUserCode'");
    // The changeRole id is stored in a field named mScrollView, typed as RelativeLayout; the
    // layout's view must be that class or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.changeRole, "field 'mScrollView' and method 'onClick'");
    target.mScrollView = (android.widget.RelativeLayout) finder.castView(view, R.id.changeRole, "field 'mScrollView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next several ids are field-only bindings with no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_goto_protocal, "field 'mTvGotoProtoCal'");
    target.mTvGotoProtoCal = (android.widget.TextView) finder.castView(view, R.id.tv_goto_protocal, "field 'mTvGotoProtoCal'");
    view = (View) finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
    target.mIvPhone = (android.widget.ImageView) finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view = (View) finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = (android.widget.ImageView) finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    // The submit button forwards its click to onClick like the other listened views.
    view = (View) finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = (android.widget.Button) finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code-request text view is clickable, and the activity disables it during the countdown.
    view = (View) finder.findRequiredView(source, R.id.tv_getphone_code, "field 'mTvGetphoneCode' and method 'onClick'");
    target.mTvGetphoneCode = (android.widget.TextView) finder.castView(view, R.id.tv_getphone_code, "field 'mTvGetphoneCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and the two LinearLayout containers are bound with no listener.
    view = (View) finder.findRequiredView(source, R.id.rg, "field 'mRadioGroup'");
    target.mRadioGroup = (android.widget.RadioGroup) finder.castView(view, R.id.rg, "field 'mRadioGroup'");
    view = (View) finder.findRequiredView(source, R.id.ll_pwdview, "field 'mllPwdView'");
    target.mllPwdView = (android.widget.LinearLayout) finder.castView(view, R.id.ll_pwdview, "field 'mllPwdView'");
    view = (View) finder.findRequiredView(source, R.id.ll_vericode_view, "field 'mllVericodeView'");
    target.mllVericodeView = (android.widget.LinearLayout) finder.castView(view, R.id.ll_vericode_view, "field 'mllVericodeView'");
    // These two are the icon and the input for the new password.
    view = (View) finder.findRequiredView(source, R.id.iv_code_pwdmode, "field 'mIvCodePwdMode'");
    target.mIvCodePwdMode = (android.widget.ImageView) finder.castView(view, R.id.iv_code_pwdmode, "field 'mIvCodePwdMode'");
    view = (View) finder.findRequiredView(source, R.id.et_usercode_pwdmode, "field 'mEtUserCodePwdMode'");
    target.mEtUserCodePwdMode = (com.xw.repo.XEditText) finder.castView(view, R.id.et_usercode_pwdmode, "field 'mEtUserCodePwdMode'");
    // The back arrow gets only a listener and no field, which is why unbind has nothing of its own
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same thirteen fields that bind assigned, releasing the view references held by
   * target.
   */
  @Override public void unbind(T target) {
    target.mEtUserPhone = null;
    target.mEtUserCode = null;
    target.mScrollView = null;
    target.mTvGotoProtoCal = null;
    target.mIvPhone = null;
    target.mIvCode = null;
    target.mBtLogin = null;
    target.mTvGetphoneCode = null;
    target.mRadioGroup = null;
    target.mllPwdView = null;
    target.mllVericodeView = null;
    target.mIvCodePwdMode = null;
    target.mEtUserCodePwdMode = null;
  }
}
