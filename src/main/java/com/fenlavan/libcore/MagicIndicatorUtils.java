/*
 * Builds a MagicIndicator tab strip over a ViewPager. Each init method paints the strip white,
 * creates a CommonNavigator in adjust mode, gives it an adapter over the title list, installs it
 * and binds the indicator to the pager. The adapters create one title per list entry, whose click
 * pages the ViewPager, plus a line indicator under the selected title. The title list is held by
 * reference, not copied, so the caller's list drives getCount and the labels.
 */
package com.fenlavan.libcore;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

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

/**
 * 描述：标签选中工具
 */
public class MagicIndicatorUtils {
    /**
     * Uses MyNavigator, which forces no page, so the pager keeps whatever current item it already
     * has.
     */
    public static void initMagicIndicator(Context context, List<String> mListTitle,
                                          MagicIndicator mTablayout, ViewPager mViewPager) {
        mTablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true); //TabLayout 展示窗口不够时，是否允许水平滚动
        MyNavigator adapter = new MyNavigator(mListTitle, mViewPager);
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator); //绑定
        // Forwards the pager's scroll and selection events to the indicator; title clicks cover
        // the other direction through setCurrentItem.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    /**
     * Same setup as the four-argument initMagicIndicator, but it returns the adapter. Because the
     * adapter keeps the caller's list itself, the caller can edit that list and call
     * notifyDataSetChanged() on the returned adapter to rebuild the titles.
     */
    public static MyNavigator initMagicIndicatorForReturn(Context context, List<String> mListTitle,
                                                          MagicIndicator mTablayout, ViewPager mViewPager) {
        mTablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true); //TabLayout 展示窗口不够时，是否允许水平滚动
        MyNavigator adapter = new MyNavigator(mListTitle, mViewPager);
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator); //绑定
        ViewPagerHelper.bind(mTablayout, mViewPager);
        return adapter;
    }

    public static class MyNavigator extends CommonNavigatorAdapter {
        List<String> mListTitle;
        ViewPager mViewPager;

        public MyNavigator(List<String> mListTitle, ViewPager mViewPager) {
            this.mListTitle = mListTitle;
            this.mViewPager = mViewPager;
        }

        @Override
        public int getCount() {
            // A null title list throws here, when the navigator first asks for the count.
            return mListTitle.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // Normal and selected colors are equal, so the color transition shows no change while
            // paging; only the orangered line marks the selection.
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_common_black2));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_common_black2));
            simplePagerTitleView.setText(mListTitle.get(index));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is the captured final parameter, so each title pages to its own
                    // position.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The line spans the title's content width rather than the whole tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(context.getResources().getColor(R.color.app_common_orangered));
            return indicator;
        }

    }

    /**
     * Like the first overload, but uses MyIndexNavigator, which colors the selected title and the
     * line blue and moves the pager to index while titles are created.
     */
    public static void initMagicIndicator(Context context, List<String> mListTitle,
                                          MagicIndicator mTablayout, ViewPager mViewPager, int index) {
        mTablayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true); //TabLayout 展示窗口不够时，是否允许水平滚动
        MyIndexNavigator adapter = new MyIndexNavigator(mListTitle, mViewPager, index);
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator); //绑定
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    public static class MyIndexNavigator extends CommonNavigatorAdapter {
        List<String> mListTitle;
        ViewPager mViewPager;
        int mindex;
        public MyIndexNavigator(List<String> mListTitle, ViewPager mViewPager, int index) {
            this.mListTitle = mListTitle;
            this.mViewPager = mViewPager;
            mindex = index;
        }

        @Override
        public int getCount() {
            return mListTitle.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_common_black2));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_comon_blue));
            simplePagerTitleView.setText(mListTitle.get(index));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            // Runs once per title built, not once in total. With three titles and mindex 1, the
            // pager is set to page 1 three times. Whenever the navigator rebuilds its titles, the
            // pager is sent back to mindex, whatever page the user had chosen.
            mViewPager.setCurrentItem(mindex);
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(context.getResources().getColor(R.color.app_comon_blue));
            return indicator;
        }

    }

}
