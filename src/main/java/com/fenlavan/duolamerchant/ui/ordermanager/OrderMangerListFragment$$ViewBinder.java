/*
 * Binds the order list fragment's keyword box, filter button and title bar to its fields after the
 * base list fragment's bindings, and nulls them on unbind. The fragment uses these three views in
 * initWidget, so they must already be bound by then.
 */
package com.fenlavan.duolamerchant.ui.ordermanager;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;
import com.fenlavan.libcore.TitleView;
import com.xw.repo.XEditText;

public class OrderMangerListFragment$$ViewBinder<T extends OrderMangerListFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is missing, so frag_ordermanger_list must contain all
        // three views.
        view = finder.findRequiredView(source, R.id.et_keycontent, "field 'mXEditText'");
        target.mXEditText = finder.castView(view, R.id.et_keycontent, "field 'mXEditText'");
        view = finder.findRequiredView(source, R.id.btn_filter, "field 'mBtFilter'");
        target.mBtFilter = finder.castView(view, R.id.btn_filter, "field 'mBtFilter'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    }

    @Override
    public void unbind(T target) {
        // The base bindings are released first, then this subclass's three fields are cleared so
        // no view outlives the fragment's layout.
        super.unbind(target);
        target.mXEditText = null;
        target.mBtFilter = null;
        target.mTitleView = null;
    }
}
