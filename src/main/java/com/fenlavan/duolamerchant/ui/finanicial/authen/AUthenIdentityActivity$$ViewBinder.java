/*
 * Wires the identity form's views into its activity. bind looks up each required view by id in the
 * source, casts it to its field's type and stores it on the target. It gives the two card images,
 * their two delete icons, the commit button and the scroll view a debouncing click listener that
 * forwards to the single onViewClicked(View). unbind only nulls the nine fields, so bind must run
 * before the activity touches them, and they are unusable after unbind.
 */
package com.fenlavan.duolamerchant.ui.finanicial.authen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;
import com.xw.repo.XEditText;

public class AUthenIdentityActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.ui.finanicial.authen.AUthenIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the method where one is bound, in the error ButterKnife
    // raises when the id is missing or the view has another type.
    view = finder.findRequiredView(source, R.id.xt_identy_name, "field 'mXtIdentyName'");
    target.mXtIdentyName = finder.castView(view, R.id.xt_identy_name, "field 'mXtIdentyName'");
    view = finder.findRequiredView(source, R.id.xt_identy_num, "field 'mXtIdentyNum'");
    target.mXtIdentyNum = finder.castView(view, R.id.xt_identy_num, "field 'mXtIdentyNum'");
    view = finder.findRequiredView(source, R.id.iv_idcard_font, "field 'mIvIdcardFont' and method 'onViewClicked'");
    target.mIvIdcardFont = finder.castView(view, R.id.iv_idcard_font, "field 'mIvIdcardFont'");
    // DebouncingOnClickListener drops rapid repeat clicks, and passing the clicked view lets
    // onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rubbish, "field 'mIvRubbish' and method 'onViewClicked'");
    target.mIvRubbish = finder.castView(view, R.id.iv_rubbish, "field 'mIvRubbish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_behind, "field 'mIvIdcardBehind' and method 'onViewClicked'");
    target.mIvIdcardBehind = finder.castView(view, R.id.iv_idcard_behind, "field 'mIvIdcardBehind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_behind_rubbish, "field 'mIvBehindRubbish' and method 'onViewClicked'");
    target.mIvBehindRubbish = finder.castView(view, R.id.iv_behind_rubbish, "field 'mIvBehindRubbish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The title view gets no listener here; the activity sets up its back button.
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    // The scroll view is clickable too, so a tap outside the fields can hide the keyboard.
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv' and method 'onViewClicked'");
    target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mXtIdentyName = null;
    target.mXtIdentyNum = null;
    target.mIvIdcardFont = null;
    target.mIvRubbish = null;
    target.mIvIdcardBehind = null;
    target.mIvBehindRubbish = null;
    target.mBtCommit = null;
    target.mTitleView = null;
    target.mSv = null;
  }
}
