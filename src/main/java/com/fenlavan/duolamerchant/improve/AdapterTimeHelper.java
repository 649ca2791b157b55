/*
 * Turns a "yyyy-MM-dd HH:mm:ss" end time into a countdown string and writes it into a TextView.
 * Each caluing overload measures the gap from now to the end time and splits it into days, hours,
 * minutes and seconds. It zero-pads each part to two digits, then picks a layout by the flag and
 * by which parts are non-zero. The four-argument overload also calls its ITimeFlagView callback
 * when the countdown has run out.
 */
package com.fenlavan.duolamerchant.improve;

import android.widget.TextView;

import com.fenlavan.duolamerchant.ui.promoter.adapter.GroupRecordAdapter;
import com.fenlavan.libcore.MyTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AdapterTimeHelper {

    /**
     * Values for the ungroup argument of caluing. FLAG_UNGROUP gets the prefixed remaining-time
     * layouts, FLAG_GROUP_RECORD forces an hours:minutes:seconds layout, and FLAG_OTHER or any
     * other value keeps the day/hour/minute/second text layouts.
     */
    public static final int FLAG_UNGROUP = 1;//找我拼团
    public static final int FLAG_OTHER = 2;
    public static final int FLAG_GROUP_RECORD = 3;//拼团记录

    public static void caluing(String ec_end_time_mm, TextView tvShowTime,int ungroup) {
        String format = "yyyy-MM-dd HH:mm:ss";
        Calendar begin_cal = Calendar.getInstance(Locale.CANADA);
        begin_cal.setTime(new Date(System.currentTimeMillis()));
        // The end time is parsed by MyTime with the same pattern, so ec_end_time_mm must match it.
        Calendar end_cal = MyTime.getStringDateCalendarInfo(ec_end_time_mm, format);
        //相差的毫秒数
        long difference = end_cal.getTimeInMillis()
                - begin_cal.getTimeInMillis();
        // An end time in the past clamps to zero, so none of the parts below is negative and the
        // ended branch is taken.
        if (difference < 0) {
            difference = 0;
        }
        //相差秒数
        long tempss = difference / 1000;
        // Worked example: 90061 seconds gives 1 day (86400), leaving 3661, which is 1 hour,
        // leaving 61, which is 1 minute and 1 second. Each part pads to "01", and the day layout
        // is used because mDay > 0.
        int mDay= (int) (tempss/(60*60*24));
        long tempday= tempss%(60*60*24);
        int mHh = (int) (tempday/(60*60));
        long temphh = tempday%(60*60);
        int mMm = (int) (temphh/60);
        int mSs = (int) (temphh%60);


        String newDay = mDay+"";
        // Only single-digit values gain a leading zero, so 100 days stays "100".
        if(newDay.length()==1){
            newDay = "0"+mDay;
        }

        String newHH = mHh+"";
        if((mHh+"").length()==1){
            newHH = "0"+mHh;
        }

        String newMm = mMm+"";
        if((newMm+"").length()==1){
            newMm = "0"+newMm;
        }

        String newSs = mSs+"";
        if((newSs+"").length()==1){
            newSs = "0"+newSs;
        }

        String timeStr;
        if(ungroup==FLAG_UNGROUP) {//找我拼团倒计时
            if (mDay > 0) {//大于24小时,剩余x天x小时x分
                timeStr = String.format("剩余%s天%s小时%s分", newDay, newHH, newMm);
            } else if (mHh <= 0) {
                timeStr = String.format("剩余%s:%s", newMm, newSs);
            } else {
                timeStr = String.format("剩余%s:%s:%s", newHH, newMm, newSs);
            }
        }else{
            if (mDay > 0) {//大于24小时
                timeStr = String.format("%s天%s小时%s分", newDay, newHH, newMm);
            } else if (mHh <= 0) {
                timeStr = String.format("%s分%s秒", newMm, newSs);
            } else {
                timeStr = String.format("%s小时%s分%s秒", newHH, newMm, newSs);
            }

            if(ungroup==FLAG_GROUP_RECORD) {//拼团记录拼团成功时间
                // Overrides the layout chosen just above and leaves out the day count, so 1 day 2
                // hours shows only the "02" hours.
                timeStr = String.format("%s:%s:%s", newHH, newMm, newSs);
            }
        }
        // Seconds come from integer division, so any gap under one second already counts as ended,
        // and the ended text replaces every layout above.
        if(tempss==0){//否则就方示超时
            timeStr=String.format("已结束");
        }

        tvShowTime.setText(timeStr);
    }

    /**
     * Same computation and layouts as the three-argument overload; the only addition is the
     * callback when the gap reaches zero.
     */
    public static void caluing(String ec_end_time_mm, TextView tvShowTime, int ungroup, GroupRecordAdapter.ITimeFlagView iTimeFlagView) {
        String format = "yyyy-MM-dd HH:mm:ss";
        Calendar begin_cal = Calendar.getInstance(Locale.CANADA);
        begin_cal.setTime(new Date(System.currentTimeMillis()));
        Calendar end_cal = MyTime.getStringDateCalendarInfo(ec_end_time_mm, format);
        //相差的毫秒数
        long difference = end_cal.getTimeInMillis()
                - begin_cal.getTimeInMillis();
        if (difference < 0) {
            difference = 0;
        }
        //相差秒数
        long tempss = difference / 1000;
        int mDay= (int) (tempss/(60*60*24));
        long tempday= tempss%(60*60*24);
        int mHh = (int) (tempday/(60*60));
        long temphh = tempday%(60*60);
        int mMm = (int) (temphh/60);
        int mSs = (int) (temphh%60);


        String newDay = mDay+"";
        if(newDay.length()==1){
            newDay = "0"+mDay;
        }

        String newHH = mHh+"";
        if((mHh+"").length()==1){
            newHH = "0"+mHh;
        }

        String newMm = mMm+"";
        if((newMm+"").length()==1){
            newMm = "0"+newMm;
        }

        String newSs = mSs+"";
        if((newSs+"").length()==1){
            newSs = "0"+newSs;
        }

        String timeStr;
        if(ungroup==FLAG_UNGROUP) {//找我拼团倒计时
            if (mDay > 0) {//大于24小时,剩余x天x小时x分
                timeStr = String.format("剩余%s天%s小时%s分", newDay, newHH, newMm);
            } else if (mHh <= 0) {
                timeStr = String.format("剩余%s:%s", newMm, newSs);
            } else {
                timeStr = String.format("剩余%s:%s:%s", newHH, newMm, newSs);
            }
        }else{
            if (mDay > 0) {//大于24小时
                timeStr = String.format("%s天%s小时%s分", newDay, newHH, newMm);
            } else if (mHh <= 0) {
                timeStr = String.format("%s分%s秒", newMm, newSs);
            } else {
                timeStr = String.format("%s小时%s分%s秒", newHH, newMm, newSs);
            }

            if(ungroup==FLAG_GROUP_RECORD) {//拼团记录拼团成功时间
                timeStr = String.format("%s:%s:%s", newHH, newMm, newSs);
            }
        }
        if(tempss==0){//否则就方示超时
            timeStr=String.format("已结束");
            // Called on every invocation that finds the gap at zero, not only the first, so
            // repeated calls after the end trigger it each time.
            iTimeFlagView.flagview();
        }

        tvShowTime.setText(timeStr);
    }
}
