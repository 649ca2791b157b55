/*
 * Places the promoter detail screen's layout views into the fields of a PromoterDetailActivity (or
 * a subclass), and clears them again on unbind. bind looks up each view by resource id in the
 * given source, then casts it to the field's declared type. Every lookup is required, so bind can
 * only run once the layout holding all these ids exists. unbind clears exactly the same fields, so
 * the activity stops holding views after its layout is gone.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;

/**
 * The type bound T allows the same binder to fill the fields of any subclass of the detail
 * activity.
 */
public class PromoterDetailActivity$$ViewBinder<T extends PromoterDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup; it only holds a view between its lookup and
    // its cast.
    View view;
    // findRequiredView throws when the id is not found in the source, and the quoted field name
    // goes into that error, so a renamed or removed layout id fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'");
    // castView converts the found view to the field's type, so a layout that uses a different
    // widget class for this id fails here instead of at first use.
    target.mIvToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'");
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'mTvMiddle'");
    target.mTvMiddle = finder.castView(view, R.id.tv_middle, "field 'mTvMiddle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_sale_username, "field 'mTvSaleUsername'");
    target.mTvSaleUsername = finder.castView(view, R.id.tv_sale_username, "field 'mTvSaleUsername'");
    view = finder.findRequiredView(source, R.id.tv_people_baseinfo, "field 'mTvPeopleBaseinfo'");
    target.mTvPeopleBaseinfo = finder.castView(view, R.id.tv_people_baseinfo, "field 'mTvPeopleBaseinfo'");
    view = finder.findRequiredView(source, R.id.tv_group_rate, "field 'mTvGroupRate'");
    target.mTvGroupRate = finder.castView(view, R.id.tv_group_rate, "field 'mTvGroupRate'");
    view = finder.findRequiredView(source, R.id.tv_totalsalemoney, "field 'mTvTotalsalemoney'");
    target.mTvTotalsalemoney = finder.castView(view, R.id.tv_totalsalemoney, "field 'mTvTotalsalemoney'");
    // The radio buttons and their RadioGroups are bound separately: the activity listens on the
    // groups, and the buttons are only held.
    view = finder.findRequiredView(source, R.id.rb_week, "field 'mRbWeek'");
    target.mRbWeek = finder.castView(view, R.id.rb_week, "field 'mRbWeek'");
    view = finder.findRequiredView(source, R.id.rb_month, "field 'mRbMonth'");
    target.mRbMonth = finder.castView(view, R.id.rb_month, "field 'mRbMonth'");
    view = finder.findRequiredView(source, R.id.rg_time, "field 'mRgTime'");
    target.mRgTime = finder.castView(view, R.id.rg_time, "field 'mRgTime'");
    view = finder.findRequiredView(source, R.id.rb_ordernum, "field 'mRbOrdernum'");
    target.mRbOrdernum = finder.castView(view, R.id.rb_ordernum, "field 'mRbOrdernum'");
    view = finder.findRequiredView(source, R.id.rb_group_sate, "field 'mRbGroupSate'");
    target.mRbGroupSate = finder.castView(view, R.id.rb_group_sate, "field 'mRbGroupSate'");
    view = finder.findRequiredView(source, R.id.rb_turnover, "field 'mRbTurnover'");
    target.mRbTurnover = finder.castView(view, R.id.rb_turnover, "field 'mRbTurnover'");
    view = finder.findRequiredView(source, R.id.rb_spellsucess_order, "field 'mRbSpellsucessOrder'");
    target.mRbSpellsucessOrder = finder.castView(view, R.id.rb_spellsucess_order, "field 'mRbSpellsucessOrder'");
    view = finder.findRequiredView(source, R.id.rg_char, "field 'mRgChar'");
    target.mRgChar = finder.castView(view, R.id.rg_char, "field 'mRgChar'");
    view = finder.findRequiredView(source, R.id.ll_business_analysis, "field 'mLlBusinessAnalysis'");
    target.mLlBusinessAnalysis = finder.castView(view, R.id.ll_business_analysis, "field 'mLlBusinessAnalysis'");
    view = finder.findRequiredView(source, R.id.rb_group_today, "field 'mRbGroupToday'");
    target.mRbGroupToday = finder.castView(view, R.id.rb_group_today, "field 'mRbGroupToday'");
    view = finder.findRequiredView(source, R.id.rb_group_week, "field 'mRbGroupWeek'");
    target.mRbGroupWeek = finder.castView(view, R.id.rb_group_week, "field 'mRbGroupWeek'");
    view = finder.findRequiredView(source, R.id.rb_group_month, "field 'mRbGroupMonth'");
    target.mRbGroupMonth = finder.castView(view, R.id.rb_group_month, "field 'mRbGroupMonth'");
    view = finder.findRequiredView(source, R.id.rg_spellgrouptime, "field 'mRgSpellgrouptime'");
    target.mRgSpellgrouptime = finder.castView(view, R.id.rg_spellgrouptime, "field 'mRgSpellgrouptime'");
    // The id ll_linecontainer is stored under the name mLlContainer; the activity also uses this
    // id as the container for its group-record list fragment.
    view = finder.findRequiredView(source, R.id.ll_linecontainer, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_linecontainer, "field 'mLlContainer'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is set back to null here; a binding added to bind needs a
    // matching line in this method, or the activity keeps a reference to that view.
    target.mIvToolbarLeft = null;
    target.mTvMiddle = null;
    target.mIvRight = null;
    target.mLlRight = null;
    target.mTvSaleUsername = null;
    target.mTvPeopleBaseinfo = null;
    target.mTvGroupRate = null;
    target.mTvTotalsalemoney = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRgTime = null;
    target.mRbOrdernum = null;
    target.mRbGroupSate = null;
    target.mRbTurnover = null;
    target.mRbSpellsucessOrder = null;
    target.mRgChar = null;
    target.mLlBusinessAnalysis = null;
    target.mRbGroupToday = null;
    target.mRbGroupWeek = null;
    target.mRbGroupMonth = null;
    target.mRgSpellgrouptime = null;
    target.mLlContainer = null;
  }
}
