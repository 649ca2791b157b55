/*
 * Binds the three views of WebViewActivity. bind finds each id in the source, requires it to
 * exist, casts the view and assigns it to the matching field. unbind clears the same three fields.
 */
package com.fenlavan.duolamerchant.improve;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class WebViewActivity$$ViewBinder<T extends com.fenlavan.duolamerchant.improve.WebViewActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and names the field in its message, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.courseinfo_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.courseinfo_webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.pb = null;
    target.mTitleView = null;
    target.mWebView = null;
  }
}
