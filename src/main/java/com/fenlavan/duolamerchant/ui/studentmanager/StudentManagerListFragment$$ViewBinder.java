/*
 * Connects the fragment's search field: bind lets the base binder fill inherited views first, then
 * looks up the required et_keycontent view and stores it in mEtKeyContent, and unbind clears that
 * field after the base unbind.
 */
package com.fenlavan.duolamerchant.ui.studentmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;
import com.xw.repo.XEditText;

public class StudentManagerListFragment$$ViewBinder<T extends StudentManagerListFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
