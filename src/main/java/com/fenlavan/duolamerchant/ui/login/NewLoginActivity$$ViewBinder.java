/*
 * Binds NewLoginActivity's views with ButterKnife. bind looks up each id in the source, casts the
 * view into the matching activity field and, for clickable ids, attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the same fourteen
 * fields. The iv_back and tv_forgetpwd ids get only a click listener and no field.
 */
package com.fenlavan.duolamerchant.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup; each listener is attached right after its
    // field is set, while view still points at that widget.
    View view;
    // findRequiredView fails with this description string when the id is absent, so every id here
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.et_userphone, "field 'mEtUserPhone' and method 'onClick'");
    target.mEtUserPhone = finder.castView(view, R.id.et_userphone, "field 'mEtUserPhone'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do not
    // run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_usercode, "field 'mEtUserCode'");
    target.mEtUserCode = finder.castView(view, R.id.et_usercode, "field 'mEtUserCode'");
    // The changeRole id is stored in the field named mScrollView, and its clicks also route to
    // onClick.
    view = finder.findRequiredView(source, R.id.changeRole, "field 'mScrollView' and method 'onClick'");
    target.mScrollView = finder.castView(view, R.id.changeRole, "field 'mScrollView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goto_protocal, "field 'mTvGotoProtoCal' and method 'onClick'");
    target.mTvGotoProtoCal = finder.castView(view, R.id.tv_goto_protocal, "field 'mTvGotoProtoCal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getphone_code, "field 'mTvGetphoneCode' and method 'onClick'");
    target.mTvGetphoneCode = finder.castView(view, R.id.tv_getphone_code, "field 'mTvGetphoneCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_pwdview, "field 'mllPwdView'");
    target.mllPwdView = finder.castView(view, R.id.ll_pwdview, "field 'mllPwdView'");
    view = finder.findRequiredView(source, R.id.ll_vericode_view, "field 'mllVericodeView'");
    target.mllVericodeView = finder.castView(view, R.id.ll_vericode_view, "field 'mllVericodeView'");
    view = finder.findRequiredView(source, R.id.iv_code_pwdmode, "field 'mIvCodePwdMode'");
    target.mIvCodePwdMode = finder.castView(view, R.id.iv_code_pwdmode, "field 'mIvCodePwdMode'");
    view = finder.findRequiredView(source, R.id.et_usercode_pwdmode, "field 'mEtUserCodePwdMode'");
    target.mEtUserCodePwdMode = finder.castView(view, R.id.et_usercode_pwdmode, "field 'mEtUserCodePwdMode'");
    view = finder.findRequiredView(source, R.id.tv_changeev, "field 'mTvChangeEv' and method 'onClick'");
    target.mTvChangeEv = finder.castView(view, R.id.tv_changeev, "field 'mTvChangeEv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids are click targets only; the activity keeps no field for them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field; click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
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
    target.mTvChangeEv = null;
  }
}
