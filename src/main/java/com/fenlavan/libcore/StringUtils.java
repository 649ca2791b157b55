package com.fenlavan.libcore;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers: emptiness, number parsing and formatting, dates and phone numbers.
 */
public class StringUtils {

    /** Whole number, e.g. a percentage "40". */
    public static final DecimalFormat df = new DecimalFormat("0");
    /** Two fixed decimals, e.g. a price "99.00". */
    public static final DecimalFormat double_df2 = new DecimalFormat("0.00");
    /** Up to two decimals without trailing zeros, e.g. "1.5". */
    public static final DecimalFormat double_df3 = new DecimalFormat("0.##");

    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * True for null and for text made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 0 when the text is not a number.
     */
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str, int defValue) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static String toDoubleStr(DecimalFormat format, String str) {
        return format.format(toDouble(str));
    }

    public static String getNowStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Week number 1 (Monday) to 7 (Sunday) as "周一".."周日"; other numbers give "".
     */
    public static String getWeekStr(int week) {
        return week >= 1 && week <= 7 ? WEEKS[week - 1] : "";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as 刚刚 / x分钟前 / x小时前 / 昨天 / x天前, or the date after a week.
     */
    public static String friendly_time(String time) {
        if (isEmpty(time)) {
            return "";
        }
        Date date = TimeUtil.getDateFromString(time);
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        long days = MyTime.getDaySub(time, TimeUtil.getStringFromDate(new Date()));
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (days == 0) {
            return minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days < 7) {
            return days + "天前";
        }
        return TimeUtil.getStringFromDate("yyyy-MM-dd", date);
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Colours the part between 《 and 》 (both included).
     */
    public static SpannableString setProtocalSpanColor(String text) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf('《');
        int end = text.indexOf('》', start);
        if (start >= 0 && end > start) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2192FA")), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Limits the text to max characters, showing tip when the limit is hit.
     */
    public static void setFilter(EditText editText, int max, String tip) {
        editText.setFilters(new InputFilter[]{new LengthFilter(max, tip)});
    }
}
