/*
 * Finds the required view with id new_the_bar_chart in the source and stores it in the fragment's
 * xBarChart field, which unbind later sets back to null so the fragment stops referencing that
 * view.
 */
package com.fenlavan.duolamerchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

public class MyBarCharFrgView$$ViewBinder<T extends MyBarCharFrgView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_the_bar_chart, "field 'xBarChart'");
        target.xBarChart = finder.castView(view, R.id.new_the_bar_chart, "field 'xBarChart'");
    }

    @Override public void unbind(T target) {
        target.xBarChart = null;
    }
}
