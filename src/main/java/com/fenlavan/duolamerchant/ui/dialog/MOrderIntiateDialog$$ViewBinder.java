/*
 * Connects MOrderIntiateDialog to its inflated layout. bind looks up each required view by id,
 * casts it into the dialog's matching field, and sends clicks from the confirm button and six
 * container rows into the dialog's single onViewClicked, which tells them apart by view id. unbind
 * later clears the seven view fields, so bind must run before any of the dialog's handlers touch
 * them.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class MOrderIntiateDialog$$ViewBinder<T extends MOrderIntiateDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids fails here with the
   * quoted description naming the field or method, rather than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mFlowlayout'");
    target.mFlowlayout = finder.castView(view, R.id.tagFlowLayout, "field 'mFlowlayout'");
    // btn_sure is stored in mBtSure so checkConditions can enable or disable it, and it is also
    // wired to the click handler; the description mentions both uses.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtSure' and method 'onViewClicked'");
    target.mBtSure = finder.castView(view, R.id.btn_sure, "field 'mBtSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'mTvWeixin'");
    target.mTvWeixin = finder.castView(view, R.id.tv_weixin, "field 'mTvWeixin'");
    view = finder.findRequiredView(source, R.id.tv_circle_friend, "field 'mTvCircleFriend'");
    target.mTvCircleFriend = finder.castView(view, R.id.tv_circle_friend, "field 'mTvCircleFriend'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'mTvQq'");
    target.mTvQq = finder.castView(view, R.id.tv_qq, "field 'mTvQq'");
    view = finder.findRequiredView(source, R.id.tv_qqzone, "field 'mTvQqZone'");
    target.mTvQqZone = finder.castView(view, R.id.tv_qqzone, "field 'mTvQqZone'");
    view = finder.findRequiredView(source, R.id.tv_thumpic, "field 'mTvThumpic'");
    target.mTvThumpic = finder.castView(view, R.id.tv_thumpic, "field 'mTvThumpic'");
    // The ll_ containers get no field; they serve only as click targets, each debounced and
    // forwarded to the same handler.
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_friend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qqzone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_thumpic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mFlowlayout = null;
    target.mBtSure = null;
    target.mTvWeixin = null;
    target.mTvCircleFriend = null;
    target.mTvQq = null;
    target.mTvQqZone = null;
    target.mTvThumpic = null;
  }
}
