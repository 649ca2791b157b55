/*
 * Binds the group-record fragment's period radio group, title container and title view to its
 * fields, and nulls them again on unbind.
 */
package com.fenlavan.duolamerchant.ui.salerhome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;
import com.fenlavan.libcore.TitleView;

public class GroupRecorderFragment$$ViewBinder<T extends GroupRecorderFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base list binder runs first, so the inherited list views are set before these three
        // fields are looked up.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rg_spellgrouptime, "field 'mRgSpellgrouptime'");
        target.mRgSpellgrouptime = finder.castView(view, R.id.rg_spellgrouptime, "field 'mRgSpellgrouptime'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then this fragment's own three; any later access to them
        // sees null.
        super.unbind(target);
        target.mRgSpellgrouptime = null;
        target.mLlTitle = null;
        target.mTitleView = null;
    }
}
