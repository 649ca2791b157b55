/*
 * Links UpdatePwdFragment to its layout by looking up the three password fields and the confirm
 * button by id and storing them in the fragment, and unbind sets all four back to null. No click
 * listener is attached here, because the fragment wires the button itself.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.xw.repo.XEditText;

public class UpdatePwdFragment$$ViewBinder<T extends UpdatePwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when an id is missing, so all four ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
    target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_repeat_pwd, "field 'mEtRepeatPwd'");
    target.mEtRepeatPwd = finder.castView(view, R.id.et_repeat_pwd, "field 'mEtRepeatPwd'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
  }

  @Override
  public void unbind(T target) {
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtRepeatPwd = null;
    target.mBtSure = null;
  }
}
