/*
 * Connects the six view fields of PayBindFragment to views found by id in the given source, and
 * releases them again. bind looks up each required view and then casts it to the field's declared
 * type, while unbind sets every one of those fields back to null.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayBindFragment$$ViewBinder<T extends PayBindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a find-then-cast pair. The quoted field name is the description ButterKnife
    // puts into its error if the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rvlist, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rvlist, "field 'mRvList'");
    view = finder.findRequiredView(source, R.id.tv_weixin_bind, "field 'mTvWeiXinBind'");
    target.mTvWeiXinBind = finder.castView(view, R.id.tv_weixin_bind, "field 'mTvWeiXinBind'");
    view = finder.findRequiredView(source, R.id.tv_zhifubao_bind, "field 'mTvZhifuBaoBind'");
    target.mTvZhifuBaoBind = finder.castView(view, R.id.tv_zhifubao_bind, "field 'mTvZhifuBaoBind'");
    view = finder.findRequiredView(source, R.id.tv_zhifubao_account, "field 'mTvzhifuBaoAccount'");
    target.mTvzhifuBaoAccount = finder.castView(view, R.id.tv_zhifubao_account, "field 'mTvzhifuBaoAccount'");
    view = finder.findRequiredView(source, R.id.tv_paywx_userinfo, "field 'mTvWxAccount'");
    target.mTvWxAccount = finder.castView(view, R.id.tv_paywx_userinfo, "field 'mTvWxAccount'");
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.smartrefresh, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the fragment from holding on to the old view tree after its
    // views are gone; the fields stay null until bind runs again.
    target.mRvList = null;
    target.mTvWeiXinBind = null;
    target.mTvZhifuBaoBind = null;
    target.mTvzhifuBaoAccount = null;
    target.mTvWxAccount = null;
    target.mRefreshLayout = null;
  }
}
