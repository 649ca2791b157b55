/*
 * Connects an MHomeFragment to the views of its inflated layout. bind goes through the layout
 * once. For each of 28 fields it finds the view by resource id through the Finder, casts it to the
 * field's declared type and assigns it on the target. For 14 views it also installs a click
 * listener that forwards to target.onViewClicked. unbind undoes only the field half, setting those
 * 28 fields back to null. The fragment's @Bind fields hold views only between bind and unbind, and
 * read null after unbind.
 */
package com.fenlavan.duolamerchant.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlavan.duolamerchant.R;

/**
 * T is bounded by MHomeFragment and this class sits in the same package, so bind can write the
 * fragment's package-private view fields and call onViewClicked directly.
 */
public class MHomeFragment$$ViewBinder<T extends MHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by castView or
        // setOnClickListener before the next findRequiredView overwrites it.
        View view;
        // findRequiredView throws when the id is absent, and its error message names the quoted
        // description. A layout that drops one of these ids therefore fails at bind time rather
        // than leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_today_money, "field 'mTvTodayMoney'");
        // castView checks the found view against the field's type, so a layout widget of the wrong
        // class fails here, with the same description, instead of at first use.
        target.mTvTodayMoney = finder.castView(view, R.id.tv_today_money, "field 'mTvTodayMoney'");
        view = finder.findRequiredView(source, R.id.tv_yesterday_money, "field 'mTvYesterdayMoney'");
        target.mTvYesterdayMoney = finder.castView(view, R.id.tv_yesterday_money, "field 'mTvYesterdayMoney'");
        view = finder.findRequiredView(source, R.id.tv_today_ordernum, "field 'mTvTodayOrdernum'");
        target.mTvTodayOrdernum = finder.castView(view, R.id.tv_today_ordernum, "field 'mTvTodayOrdernum'");
        view = finder.findRequiredView(source, R.id.tv_yesterday_ordernum, "field 'mTvYesterdayOrdernum'");
        target.mTvYesterdayOrdernum = finder.castView(view, R.id.tv_yesterday_ordernum, "field 'mTvYesterdayOrdernum'");
        view = finder.findRequiredView(source, R.id.tv_wait_order_num, "field 'mTvWaitOrderNum'");
        target.mTvWaitOrderNum = finder.castView(view, R.id.tv_wait_order_num, "field 'mTvWaitOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_wait_failer_order_price, "field 'mTvWaitFailerOrderPrice'");
        target.mTvWaitFailerOrderPrice = finder.castView(view, R.id.tv_wait_failer_order_price, "field 'mTvWaitFailerOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_me_oranize_num, "field 'mTvMeOranizeNum'");
        target.mTvMeOranizeNum = finder.castView(view, R.id.tv_me_oranize_num, "field 'mTvMeOranizeNum'");
        view = finder.findRequiredView(source, R.id.tv_other_oranize_num, "field 'mTvOtherOranizeNum'");
        target.mTvOtherOranizeNum = finder.castView(view, R.id.tv_other_oranize_num, "field 'mTvOtherOranizeNum'");
        view = finder.findRequiredView(source, R.id.tv_me_student_makeup_num, "field 'mTvMeStudentMakeupNum'");
        target.mTvMeStudentMakeupNum = finder.castView(view, R.id.tv_me_student_makeup_num, "field 'mTvMeStudentMakeupNum'");
        view = finder.findRequiredView(source, R.id.tv_other_student_makeup_num, "field 'mTvOtherStudentMakeupNum'");
        target.mTvOtherStudentMakeupNum = finder.castView(view, R.id.tv_other_student_makeup_num, "field 'mTvOtherStudentMakeupNum'");
        view = finder.findRequiredView(source, R.id.tv_me_spell_makeup_num, "field 'mTvMeSpellMakeupNum'");
        target.mTvMeSpellMakeupNum = finder.castView(view, R.id.tv_me_spell_makeup_num, "field 'mTvMeSpellMakeupNum'");
        view = finder.findRequiredView(source, R.id.tv_other_spell_makeup_num, "field 'mTvOtherSpellMakeupNum'");
        target.mTvOtherSpellMakeupNum = finder.castView(view, R.id.tv_other_spell_makeup_num, "field 'mTvOtherSpellMakeupNum'");
        // These RadioButtons are stored alongside their RadioGroups; the groups' check listeners
        // are attached later by the fragment's initListerner, not here.
        view = finder.findRequiredView(source, R.id.rb_week, "field 'mRbWeek'");
        target.mRbWeek = finder.castView(view, R.id.rb_week, "field 'mRbWeek'");
        view = finder.findRequiredView(source, R.id.rb_month, "field 'mRbMonth'");
        target.mRbMonth = finder.castView(view, R.id.rb_month, "field 'mRbMonth'");
        view = finder.findRequiredView(source, R.id.rb_ordernum, "field 'mRbOrdernum'");
        target.mRbOrdernum = finder.castView(view, R.id.rb_ordernum, "field 'mRbOrdernum'");
        view = finder.findRequiredView(source, R.id.rb_group_sate, "field 'mRbGroupSate'");
        target.mRbGroupSate = finder.castView(view, R.id.rb_group_sate, "field 'mRbGroupSate'");
        view = finder.findRequiredView(source, R.id.rb_turnover, "field 'mRbTurnover'");
        target.mRbTurnover = finder.castView(view, R.id.rb_turnover, "field 'mRbTurnover'");
        view = finder.findRequiredView(source, R.id.rg_char, "field 'mRgChar'");
        target.mRgChar = finder.castView(view, R.id.rg_char, "field 'mRgChar'");
        // The fragment's initWidget sets its refresh listener on this field, so the field must
        // already be assigned when initWidget runs.
        view = finder.findRequiredView(source, R.id.smartrefresh, "field 'mSmartrefresh'");
        target.mSmartrefresh = finder.castView(view, R.id.smartrefresh, "field 'mSmartrefresh'");
        view = finder.findRequiredView(source, R.id.rg_time, "field 'mRgTime'");
        target.mRgTime = finder.castView(view, R.id.rg_time, "field 'mRgTime'");
        // This view is both a field and a click target, so the description names both uses and a
        // missing id reports both.
        view = finder.findRequiredView(source, R.id.bga_orglogo, "field 'mBgaOrgLogo' and method 'onViewClicked'");
        target.mBgaOrgLogo = finder.castView(view, R.id.bga_orglogo, "field 'mBgaOrgLogo'");
        // The anonymous listener captures target, which is why the parameter is final. The view
        // then keeps the fragment reachable for as long as it holds this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so one onViewClicked receives all fourteen clicks and
                // tells them apart by getId.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_org_name, "field 'mTvOrgName'");
        target.mTvOrgName = finder.castView(view, R.id.tv_org_name, "field 'mTvOrgName'");
        view = finder.findRequiredView(source, R.id.iv_authority, "field 'mIvAuthority'");
        target.mIvAuthority = finder.castView(view, R.id.iv_authority, "field 'mIvAuthority'");
        view = finder.findRequiredView(source, R.id.rg_progresstime, "field 'mRgProgressTime'");
        target.mRgProgressTime = finder.castView(view, R.id.rg_progresstime, "field 'mRgProgressTime'");
        view = finder.findRequiredView(source, R.id.tv_me_group_state, "field 'mTvMeGroupState'");
        target.mTvMeGroupState = finder.castView(view, R.id.tv_me_group_state, "field 'mTvMeGroupState'");
        view = finder.findRequiredView(source, R.id.tv_other_group_state, "field 'mTvOtherGroupState'");
        target.mTvOtherGroupState = finder.castView(view, R.id.tv_other_group_state, "field 'mTvOtherGroupState'");
        view = finder.findRequiredView(source, R.id.home_page_loadlayout, "field 'mHomPageLoadLayout'");
        target.mHomPageLoadLayout = finder.castView(view, R.id.home_page_loadlayout, "field 'mHomPageLoadLayout'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        // From here on the views only carry click listeners and are not stored on the fragment, so
        // unbind has no field to clear for them.
        view = finder.findRequiredView(source, R.id.ll_org, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share_shopqr, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_qr, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_promoter_manger, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_student_manager, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bt_pullup uses the same handler; onViewClicked sends it to the same screen as
        // ll_coursemanger.
        view = finder.findRequiredView(source, R.id.bt_pullup, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_coursemanger, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_finacial_manger, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_evaluation_manager, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_coupon_manager, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_waitorder, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_ungroup, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_order is the last click target. An id added to the fragment's @OnClick list needs a
        // matching block here, or its case in onViewClicked is never reached.
        view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the 28 fields set by bind, in the same order. It does not remove the click listeners,
     * so the views still reference the target through them until the views themselves are dropped.
     */
    @Override
    public void unbind(T target) {
        target.mTvTodayMoney = null;
        target.mTvYesterdayMoney = null;
        target.mTvTodayOrdernum = null;
        target.mTvYesterdayOrdernum = null;
        target.mTvWaitOrderNum = null;
        target.mTvWaitFailerOrderPrice = null;
        target.mTvMeOranizeNum = null;
        target.mTvOtherOranizeNum = null;
        target.mTvMeStudentMakeupNum = null;
        target.mTvOtherStudentMakeupNum = null;
        target.mTvMeSpellMakeupNum = null;
        target.mTvOtherSpellMakeupNum = null;
        target.mRbWeek = null;
        target.mRbMonth = null;
        target.mRbOrdernum = null;
        target.mRbGroupSate = null;
        target.mRbTurnover = null;
        target.mRgChar = null;
        target.mSmartrefresh = null;
        target.mRgTime = null;
        // mBgaOrgLogo is nulled here, while its view keeps the click listener attached in bind.
        target.mBgaOrgLogo = null;
        target.mTvOrgName = null;
        target.mIvAuthority = null;
        target.mRgProgressTime = null;
        target.mTvMeGroupState = null;
        target.mTvOtherGroupState = null;
        target.mHomPageLoadLayout = null;
        // mScrollView is the last bound field. A field added to bind needs a matching null here,
        // or it keeps pointing at the old view after unbind.
        target.mScrollView = null;
    }
}
