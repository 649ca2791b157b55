/*
 * Binds the authentication result screen's title, status icon, two text views and retry button to
 * their activity fields. It forwards debounced retry clicks to the activity's no-argument
 * onViewClicked. unbind clears the five fields but leaves the listener on the button.
 */
package com.fenlavan.duolamerchant.ui.finanicial.authen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class AuthenIdentityResultActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.finanicial.authen.AuthenIdentityResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if the layout lacks the id, so the
    // layout must contain all five views.
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_check_resultlogo, "field 'mTvCheckResultlogo'");
    target.mTvCheckResultlogo = finder.castView(view, R.id.tv_check_resultlogo, "field 'mTvCheckResultlogo'");
    view = finder.findRequiredView(source, R.id.tv_check_state_result, "field 'mTvCheckStateResult'");
    target.mTvCheckStateResult = finder.castView(view, R.id.tv_check_state_result, "field 'mTvCheckStateResult'");
    view = finder.findRequiredView(source, R.id.tv_recheck_reason, "field 'mTvRecheckReason'");
    target.mTvRecheckReason = finder.castView(view, R.id.tv_recheck_reason, "field 'mTvRecheckReason'");
    view = finder.findRequiredView(source, R.id.bt_again_check, "field 'mBtAgainCheck' and method 'onViewClicked'");
    target.mBtAgainCheck = finder.castView(view, R.id.bt_again_check, "field 'mBtAgainCheck'");
    // Only the retry button is clickable here. The listener drops rapid repeat taps, so one tap
    // opens one new form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleView = null;
    target.mTvCheckResultlogo = null;
    target.mTvCheckStateResult = null;
    target.mTvRecheckReason = null;
    target.mBtAgainCheck = null;
  }
}
