/*
 * Connects SettingFragment to its inflated layout. bind looks up each view by resource id, stores
 * nine of them in the fragment's fields, and attaches click listeners to seven views. Every
 * listener forwards to the single onViewClicked method, which tells the views apart by id. Four of
 * the clickable rows are looked up only for their listener and are never stored. unbind clears the
 * nine stored fields but leaves the listeners on the views, and the fields are null before bind
 * runs and after unbind.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description instead of returning null when the id is
    // absent, so every id here must exist in the layout passed as source. castView then converts
    // the view to the declared field type, using the same description in its error.
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartrefresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'mTvExit'");
    target.mTvExit = finder.castView(view, R.id.tv_exit, "field 'mTvExit'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    // This view is both stored and made clickable, so the lookup description names a field and a
    // method, while the cast uses the field-only text.
    view = finder.findRequiredView(source, R.id.ll_org_infoview, "field 'mLlOrgInfoView' and method 'onViewClicked'");
    target.mLlOrgInfoView = finder.castView(view, R.id.ll_org_infoview, "field 'mLlOrgInfoView'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, and that flag is shared by all such listeners, so a fast double tap on any of these
    // rows reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithDraw' and method 'onViewClicked'");
    target.mTvWithDraw = finder.castView(view, R.id.tv_withdraw, "field 'mTvWithDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_org_state, "field 'mTvOrgState'");
    target.mTvOrgState = finder.castView(view, R.id.tv_org_state, "field 'mTvOrgState'");
    view = finder.findRequiredView(source, R.id.ll_org_view, "field 'mLlOrgView'");
    target.mLlOrgView = finder.castView(view, R.id.ll_org_view, "field 'mLlOrgView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    // From here on the rows have no field, so only the listener is attached and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ll_update_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_advice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_app, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mTvExit = null;
    target.mTvUsername = null;
    target.mLlOrgInfoView = null;
    target.mTvWithDraw = null;
    target.mTvBalance = null;
    target.mTvOrgState = null;
    target.mLlOrgView = null;
    target.mTitleView = null;
  }
}
