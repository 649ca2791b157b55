/*
 * Connects CourseStyleActivity's two bound fields to its layout. bind looks each id up as a
 * required view in the source, casts it and stores it on the target. unbind clears both fields so
 * the target no longer holds the views.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree;

import android.view.View;

import butterknife.ButterKnife;

import com.chinalwb.are.AREditor;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class CourseStyleActivity$$ViewBinder<T extends CourseStyleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
        target.mTitleView = (TitleView) finder.castView(view, R.id.titleView, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.areditor, "field 'mAREditor'");
        target.mAREditor = (AREditor) finder.castView(view, R.id.areditor, "field 'mAREditor'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mAREditor = null;
    }
}
