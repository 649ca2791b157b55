/*
 * Binds ClasstimeAddActivity's five fields to its layout. It routes clicks on the begin-time,
 * end-time and commit views to onViewClicked, which tells them apart by view id. Each view is
 * looked up as required in the source and cast before it is stored on the target. unbind clears
 * the fields again but leaves the click listeners on the views.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.flowview.TagFlowLayout;

public class ClasstimeAddActivity$$ViewBinder<T extends ClasstimeAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
        target.mTitleView = (TitleView) finder.castView(view, R.id.titleView, "field 'mTitleView'");
        // The description names both the field and the method, and it is what the failure message
        // shows if the view is absent from the layout.
        view = finder.findRequiredView(source, R.id.tv_from_begin_class, "field 'mTvFromBeginClass' and method 'onViewClicked'");
        target.mTvFromBeginClass = (TextView) finder.castView(view, R.id.tv_from_begin_class, "field 'mTvFromBeginClass'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not open two pickers or finish twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_to_classend, "field 'mTvToClassend' and method 'onViewClicked'");
        target.mTvToClassend = (TextView) finder.castView(view, R.id.tv_to_classend, "field 'mTvToClassend'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The week flow layout gets only a field; its selection changes reach the activity through
        // the listener set in initData.
        view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowlayout'");
        target.mFlowlayout = (TagFlowLayout) finder.castView(view, R.id.flowlayout, "field 'mFlowlayout'");
        view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClicked'");
        target.mBtCommit = (Button) finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind still refer to the target.
        target.mTitleView = null;
        target.mTvFromBeginClass = null;
        target.mTvToClassend = null;
        target.mFlowlayout = null;
        target.mBtCommit = null;
    }
}
