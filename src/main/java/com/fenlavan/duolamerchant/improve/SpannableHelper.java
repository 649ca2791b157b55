/*
 * Builds coloured SpannableStrings for tips on course editing, orders, group progress and sharing,
 * and for the login agreement. Fixed texts are coloured at hard-coded character offsets, so
 * changing a literal means recounting its offsets. Texts from the caller are coloured between
 * marker characters found with indexOf or lastIndexOf. Each method returns the string for the
 * caller to set, except setLoginProcal, which sets it on the given TextView.
 */
package com.fenlavan.duolamerchant.improve;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fenlavan.libcore.StringUtils;

public class SpannableHelper {


    /**
     * Index 0 is the leading asterisk, coloured orange; index 1 to the end is grey.
     * getCourseAddTip2 and getCourseAddTip3 apply the same two spans to their own texts.
     */
    public static SpannableString getCourseAddTip1() {
        String spannaStr = "*单独购买价格会作为拼课价格参考，类似于原价，建议价格高一些";
        SpannableString spannableString = new SpannableString(spannaStr);

        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanx2 = new ForegroundColorSpan(Color.parseColor("#FF808080"));
        spannableString.setSpan(colorSpanx2, 1, spannaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Returns null for null or empty text. Colours from just after 剩, or just after 间 when the
     * text has it (it is checked second and so wins), up to the first 天. For example, "剩3天" gives
     * start 1 and end 2 and colours "3". Without a 天 the end is -1 and setSpan rejects the range,
     * so the text must contain 天 after the marker.
     */
    public static SpannableString getWaitOrderTip(String spannaStr) {
        SpannableString spannableString = null;
        if (!StringUtils.isEmpty(spannaStr)) {
            spannableString = new SpannableString(spannaStr);
            int endIndex = spannaStr.indexOf("天");
            int starIndex = 0;
            if (spannaStr.contains("剩")) {
                starIndex = spannaStr.indexOf("剩") + 1;
            }
            if (spannaStr.contains("间")) {
                starIndex = spannaStr.indexOf("间") + 1;
            }
            ForegroundColorSpan colorSpanx3 = new ForegroundColorSpan(Color.parseColor("#FF5722"));
            spannableString.setSpan(colorSpanx3, starIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }


    /**
     * Returns null for null or empty text. Colours from just after the first 差 (or from 0 when
     * there is none) up to the last 人. For example, "还差2人" gives start 2 and end 3 and colours
     * "2". The text must contain 人 at or after the start.
     */
    public static SpannableString getUnGroupTip(String spannaStr) {
        SpannableString spannableString = null;
        if (!StringUtils.isEmpty(spannaStr)) {
            spannableString = new SpannableString(spannaStr);
            int endIndex = spannaStr.lastIndexOf("人");
            int starIndex = 0;
            if (spannaStr.contains("差")) {
                starIndex = spannaStr.indexOf("差") + 1;
            }
            // #FFFF5722 is the alpha-prefixed form of the same opaque orange used in the other
            // methods.
            ForegroundColorSpan colorSpanx3 = new ForegroundColorSpan(Color.parseColor("#FFFF5722"));
            spannableString.setSpan(colorSpanx3, starIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }


    public static SpannableString getCourseAddTip2() {
        String spannaStr = "*拼课人数规模，是买家可以支持多少人团，例如支持2-4人团，买家就可以拼2人团，3人团、4人团随着拼课规模增加，价格需要递减";
        SpannableString spannableString = new SpannableString(spannaStr);

        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanx2 = new ForegroundColorSpan(Color.parseColor("#FF808080"));
        spannableString.setSpan(colorSpanx2, 1, spannaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getCourseAddTip3() {
        String spannaStr = "*特价课程的价格必须在1~99元之间";
        SpannableString spannableString = new SpannableString(spannaStr);

        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanx2 = new ForegroundColorSpan(Color.parseColor("#FF808080"));
        spannableString.setSpan(colorSpanx2, 1, spannaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void setLoginProcal(TextView mTvProtacalDc) {
        String spannaStr = "登录即代表同意《用户服务协议》、《用户隐私》等，接受免除或者限制责任、诉讼管辖约定等粗体或下划线标示条款";
        SpannableString spannableString = new SpannableString(spannaStr);
        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#395875"));
        // Offsets 7 to 22 cover both bracketed titles, from the first 《 through the second 》.
        spannableString.setSpan(colorSpanxi, 7, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvProtacalDc.setText(spannableString);
    }

    public static SpannableString setOrderTip() {
        String spannaStr = "*本课程为不支持线上退款";
        SpannableString spannableString = new SpannableString(spannaStr);
        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanx2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Indices 1–4 get no span and keep the view's default colour; the dark span runs from
        // index 5 to the end.
        spannableString.setSpan(colorSpanx2, 5, spannaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannableString;

    }


    public static SpannableString setOrderTip2() {
        String spannaStr = "*本课程为课前随时退，在上课码还没被核销前,随时退款";
        SpannableString spannableString = new SpannableString(spannaStr);
        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanx2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Offsets 5 to 10 cover exactly the five characters 课前随时退.
        spannableString.setSpan(colorSpanx2, 5, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannableString;
    }


    public static SpannableString setOrderTip3(String date, String day) {
        String spannaStr = "*本课程为课前限时退，退款日期截止至" + date;
        SpannableString spannableString = new SpannableString(spannaStr);
        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpanx2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(colorSpanx2, 5, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The date follows the last 至, which is the one in the fixed text unless the date itself
        // contains 至.
        int startIndx = spannaStr.lastIndexOf("至")+1;
        ForegroundColorSpan colorSpanx3 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(colorSpanx3, startIndx, spannaStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannableString;
    }


    /**
     * Colours from index 2 up to the first 人, so the text must have 人 at index 2 or later. For
     * example, "还差3人成团" colours "3".
     */
    public static SpannableString setShareSpaner(String spannaStr) {
        SpannableString spannableString = new SpannableString(spannaStr);

        int endIndex = spannaStr.indexOf("人");
        ForegroundColorSpan colorSpanxi = new ForegroundColorSpan(Color.parseColor("#FF5722"));
        spannableString.setSpan(colorSpanxi, 2, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }



}
