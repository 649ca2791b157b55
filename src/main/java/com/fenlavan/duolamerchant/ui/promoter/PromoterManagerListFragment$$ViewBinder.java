/*
 * Binds the keyword field after the base binder has bound the shared list views. On unbind it
 * clears that reference again after the base clears its own. ButterKnife's findRequiredView throws
 * if the layout has no et_keycontent view.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;

public class PromoterManagerListFragment$$ViewBinder<T extends PromoterManagerListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_keycontent, "field 'mEtKeyContent'");
    target.mEtKeyContent = finder.castView(view, R.id.et_keycontent, "field 'mEtKeyContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtKeyContent = null;
  }
}
