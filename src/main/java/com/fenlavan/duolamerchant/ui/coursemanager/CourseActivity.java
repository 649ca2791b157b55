/*
 * Shows the merchant's courses as swipeable tabs. initWidget builds the tab titles from a string
 * array, adding a fourth tab and showing the add button only when the user type is not "saleUser".
 * It then wires a MagicIndicator navigator and a ViewPager adapter that both read the same title
 * list, so the number of tabs and pages always match. Each page is a CourseListFragment created
 * from its index, and clicks on add, back and search are routed through onViewClicked.
 */
package com.fenlavan.duolamerchant.ui.coursemanager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.CourseListFragment;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.FormHelper;
import com.fenlavan.libcore.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CourseActivity extends BaseActivity {

    @Bind(R.id.view_tab_layout)
    MagicIndicator mViewTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.et_keycontent)
    EditText metKeyContent;
    @Bind(R.id.bt_add_course)
    Button mBtAddCourse;

    /**
     * The pager adapter is an inner class that reads mListTitle, so the list must be filled before
     * it is attached.
     */
    private TabFragmentAdapter mPageAdapter;
    private ArrayList<String> mListTitle;
    private MyNavigator mMyNavigator;

    @Override
    protected int getContentView() {
        return R.layout.act_course;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The first three titles always appear; for a non-saleUser user the list grows to four
        // entries, which yields four tabs and four fragments.
        mListTitle = new ArrayList<>();
        mListTitle.add(getResources().getStringArray(R.array.array_course_title)[0]);
        mListTitle.add(getResources().getStringArray(R.array.array_course_title)[1]);
        mListTitle.add(getResources().getStringArray(R.array.array_course_title)[2]);
        // AppContext.getMuser() is dereferenced directly, so a logged-in user must already exist
        // when this screen is built.
        String userType = AppContext.getMuser().getUserType();
        if("saleUser".equals(userType)){
            mBtAddCourse.setVisibility(View.GONE);
        }else{
            mBtAddCourse.setVisibility(View.VISIBLE);
            mListTitle.add(getResources().getStringArray(R.array.array_course_title)[3]);
        }


        mMyNavigator = initMagicIndicatorForReturn(this,mListTitle,mViewTabLayout,mViewPager);
        mPageAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        // Applies FormHelper's configuration to the keyword field; searching itself happens on a
        // separate screen opened from ll_search.
        FormHelper.setEditTextAviable(metKeyContent);
    }

    @OnClick({R.id.bt_add_course,R.id.ll_left ,R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add_course:
                // Opens the merchant container screen with type 0, passing the value as the view
                // type that screen should show.
                UIHleper.gotoMerChantContainerForTypeView(mContext,0);
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_search:
                UIHleper.gotoCourseSearchView(mContext);
                break;
        }
    }

    /**
     * Static, so other screens can reuse the same tab styling. It returns the navigator adapter so
     * the caller keeps a reference to it.
     */
    public static MyNavigator initMagicIndicatorForReturn(Context context, List<String> mListTitle, MagicIndicator mTablayout, ViewPager mViewPager) {
        mTablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        MyNavigator adapter = new MyNavigator(mListTitle, mViewPager);
        commonNavigator.setAdapter(adapter);

        mTablayout.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards page scroll and selection events to the indicator, so
        // swiping moves the underline and the title colours.
        ViewPagerHelper.bind(mTablayout, mViewPager);
        return adapter;
    }

    /**
     * Supplies the tab titles and the underline indicator, and holds the same list object as the
     * activity, so its count always equals the pager's count.
     */
    public static class MyNavigator extends CommonNavigatorAdapter {
        ViewPager mViewPager;
        List<String> mListTitle;

        public MyNavigator(List<String> listTitle, ViewPager viewPager) {
            mListTitle = listTitle;
            mViewPager = viewPager;
        }

        @Override
        public int getCount() {
            return mListTitle.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_common_black2));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_merchant_color));
            simplePagerTitleView.setText(mListTitle.get(index));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setColors(context.getResources().getColor(R.color.app_merchant_color));
            return linePagerIndicator;
        }
    }

    /**
     * A FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs once
     * per position rather than on every swipe.
     */
    public class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The tab index is the fragment's only input, so the order of titles in the string
            // array decides which list each page shows.
            return CourseListFragment.newInstance(i);
        }

        @Override
        public int getCount() {
            // Returns 0 before the titles exist, so an early layout pass shows no pages instead of
            // failing.
            return mListTitle != null ? mListTitle.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListTitle != null ? mListTitle.get(position) : "";
        }
    }
}
