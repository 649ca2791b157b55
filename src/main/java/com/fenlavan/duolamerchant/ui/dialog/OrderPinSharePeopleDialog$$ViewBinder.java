/*
 * Wires OrderPinSharePeopleDialog to its inflated layout. bind looks up two views by id and stores
 * them in the dialog's fields. It also attaches a click listener to each of five share buttons,
 * and each listener forwards to onViewClicked with the clicked view. unbind clears only the two
 * stored fields, so the listeners stay on their views.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

public class OrderPinSharePeopleDialog$$ViewBinder<T extends OrderPinSharePeopleDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the string names the field in that error,
    // so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.tv_wait_share_people, "field 'mTvWaitSharePeople'");
    target.mTvWaitSharePeople = finder.castView(view, R.id.tv_wait_share_people, "field 'mTvWaitSharePeople'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can branch on its id; all five
        // buttons share this one method.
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
    view = finder.findRequiredView(source, R.id.ll_shareimg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLlDelete = null;
    target.mTvWaitSharePeople = null;
  }
}
