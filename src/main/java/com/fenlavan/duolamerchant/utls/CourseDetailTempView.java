/*
 * Fills a row of up to four buyer avatars plus a "more" marker from a list of users. Everything is
 * hidden first. Then only as many avatar views as there are users, capped at four, are shown, and
 * the more view appears only when the list has more than four entries. Avatars are loaded through
 * GlideUtils.setUserCircleImage.
 */
package com.fenlavan.duolamerchant.utls;

import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.libcore.duolaapp.User;

import java.util.List;

public class CourseDetailTempView {
    public static void showCourseBuyUserListView(List<User> purchases,
                                                 BGAImageView mIcon1,
                                                 BGAImageView mIcon2,
                                                 BGAImageView mIcon3,
                                                 BGAImageView mIcon4,
                                                 BGAImageView mIconMore) {
        // Setting all five to GONE first means a reused row never keeps views from an earlier,
        // longer list. A null or empty list leaves everything hidden and loads nothing.
        mIcon1.setVisibility(View.GONE);
        mIcon2.setVisibility(View.GONE);
        mIcon3.setVisibility(View.GONE);
        mIcon4.setVisibility(View.GONE);
        mIconMore.setVisibility(View.GONE);
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        // Slots not filled below keep the empty string.
        String icon1 = "";
        String icon2 = "";
        String icon3 = "";
        String icon4 = "";
        // Example: with six users, users 0 to 3 fill the four avatars and the more view appears.
        // The other two users are shown only through that marker.
        if (purchases.size()>4){
            User coursePurchase0 = purchases.get(0); //得到第一个icon
            icon1 = coursePurchase0.getUserIcon();
            User coursePurchase01 = purchases.get(1); //得到第二个icon
            icon2 = coursePurchase01.getUserIcon();
            User coursePurchase02 = purchases.get(2); //得到第三个icon
            icon3 = coursePurchase02.getUserIcon();
            User coursePurchase03 = purchases.get(3); //得到第四个icon
            icon4 = coursePurchase03.getUserIcon();
            mIcon1.setVisibility(View.VISIBLE);
            mIcon2.setVisibility(View.VISIBLE);
            mIcon3.setVisibility(View.VISIBLE);
            mIcon4.setVisibility(View.VISIBLE);
            mIconMore.setVisibility(View.VISIBLE);
        }else {
            // The size checks below are exclusive, so at most one of the four blocks runs. For
            // example, three users fill icon1 to icon3 and icon4 stays hidden.
            if (purchases.size()==4){
                User coursePurchase0 = purchases.get(0); //得到第一个icon
                icon1 = coursePurchase0.getUserIcon();
                User coursePurchase01 = purchases.get(1); //得到第二个icon
                icon2 = coursePurchase01.getUserIcon();
                User coursePurchase02 = purchases.get(2); //得到第三个icon
                icon3 = coursePurchase02.getUserIcon();
                User coursePurchase03 = purchases.get(3); //得到第四个icon
                icon4 = coursePurchase03.getUserIcon();

                mIcon1.setVisibility(View.VISIBLE);
                mIcon2.setVisibility(View.VISIBLE);
                mIcon3.setVisibility(View.VISIBLE);
                mIcon4.setVisibility(View.VISIBLE);
            }
            if (purchases.size()==3){
                User coursePurchase0 = purchases.get(0); //得到第一个icon
                icon1 = coursePurchase0.getUserIcon();
                User coursePurchase01 = purchases.get(1); //得到第二个icon
                icon2 = coursePurchase01.getUserIcon();
                User coursePurchase02 = purchases.get(2); //得到第三个icon
                icon3 = coursePurchase02.getUserIcon();


                mIcon1.setVisibility(View.VISIBLE);
                mIcon2.setVisibility(View.VISIBLE);
                mIcon3.setVisibility(View.VISIBLE);
            }
            if (purchases.size()==2){
                User coursePurchase0 = purchases.get(0); //得到第一个icon
                icon1 = coursePurchase0.getUserIcon();
                User coursePurchase01 = purchases.get(1); //得到第二个icon
                icon2 = coursePurchase01.getUserIcon();

                mIcon1.setVisibility(View.VISIBLE);
                mIcon2.setVisibility(View.VISIBLE);
            }
            if (purchases.size()==1){
                User coursePurchase0 = purchases.get(0); //得到第一个icon
                icon1 = coursePurchase0.getUserIcon();


                mIcon1.setVisibility(View.VISIBLE);
            }
        }
        // All four loads run every time, so hidden slots still get their empty URL. The more view
        // is only toggled and is never given an image.
        GlideUtils.setUserCircleImage(icon1, mIcon1);
        GlideUtils.setUserCircleImage(icon2, mIcon2);
        GlideUtils.setUserCircleImage(icon3, mIcon3);
        GlideUtils.setUserCircleImage(icon4, mIcon4);
    }
}
