/*
 * Binds the RecyclerView, LoadingLayout and SmartRefreshLayout fields of BaseListFragment to views
 * found by id, and clears them again on unbind. findRequiredView raises an error naming the field
 * when an id is missing, so the fragment's layout must contain all three views.
 */
package com.fenlavan.duolamerchant.improve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragment$$ViewBinder<T extends com.fenlavan.duolamerchant.improve.BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.loadinglayout, "field 'mLoadinglayout'");
    target.mLoadinglayout = finder.castView(view, R.id.loadinglayout, "field 'mLoadinglayout'");
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mSmartrefresh'");
    target.mSmartrefresh = finder.castView(view, R.id.smartrefresh, "field 'mSmartrefresh'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, any later use of the fields in the fragment throws, so callbacks
    // arriving after unbind must not touch them.
    target.mRecyclerview = null;
    target.mLoadinglayout = null;
    target.mSmartrefresh = null;
  }
}
