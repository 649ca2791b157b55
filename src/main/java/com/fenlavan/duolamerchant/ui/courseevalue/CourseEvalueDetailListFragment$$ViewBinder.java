/*
 * Binds the course evaluation detail header views for ButterKnife and then clears them again. bind
 * lets the parent binder resolve its views first, then looks up each header view by id and assigns
 * it to the fragment's field. unbind clears the parent's fields, then nulls the same seven fields
 * so the fragment keeps no references to views that are gone.
 */
package com.fenlavan.duolamerchant.ui.courseevalue;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;

public class CourseEvalueDetailListFragment$$ViewBinder<T extends CourseEvalueDetailListFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the base list fields are set before these header
        // fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field name in its message if the layout lacks the
        // id. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.ll_evalue_headview, "field 'mLlEvalueHeadView'");
        target.mLlEvalueHeadView = finder.castView(view, R.id.ll_evalue_headview, "field 'mLlEvalueHeadView'");
        view = finder.findRequiredView(source, R.id.pb_good, "field 'pbGood'");
        target.pbGood = finder.castView(view, R.id.pb_good, "field 'pbGood'");
        view = finder.findRequiredView(source, R.id.tv_good_score, "field 'tvGoodScore'");
        target.tvGoodScore = finder.castView(view, R.id.tv_good_score, "field 'tvGoodScore'");
        view = finder.findRequiredView(source, R.id.pb_bad, "field 'pbBad'");
        target.pbBad = finder.castView(view, R.id.pb_bad, "field 'pbBad'");
        view = finder.findRequiredView(source, R.id.tv_bad_score, "field 'tvBadScore'");
        target.tvBadScore = finder.castView(view, R.id.tv_bad_score, "field 'tvBadScore'");
        view = finder.findRequiredView(source, R.id.tv_learning_process, "field 'tvPercent'");
        // The view id tv_learning_process is bound to the field tvPercent, which holds the
        // satisfaction percentage text.
        target.tvPercent = finder.castView(view, R.id.tv_learning_process, "field 'tvPercent'");
        view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'flowLayout'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared before these, in the same order that bind set them.
        super.unbind(target);

        target.mLlEvalueHeadView = null;
        target.pbGood = null;
        target.tvGoodScore = null;
        target.pbBad = null;
        target.tvBadScore = null;
        target.tvPercent = null;
        target.flowLayout = null;
    }
}
