/*
 * Parses, formats and slices date/time text, mostly in the "yyyy-MM-dd HH:mm:ss" shape, and turns
 * weekdays, relative days and class-time ranges into Chinese display text. Each method builds its
 * own SimpleDateFormat or Calendar, so calls share no formatter state; the only static data they
 * read is the WEEKS table. The String-to-Date helpers fall back to the current time when parsing
 * fails, and the Calendar and weekday helpers call them, so bad input there yields today's values
 * rather than an error. strToDate has the longest path: it parses the text, counts calendar days
 * back from today, then picks showTodayTime or getTime to build the label.
 */
package com.fenlavan.libcore;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Indexed Monday=0 through Sunday=6; getWeekStr turns Calendar.DAY_OF_WEEK (Sunday=1) into
     * this index by subtracting 2 and sending Sunday's -1 to 6.
     */
    private static String[] WEEKS = new String[] { "一", "二", "三", "四", "五", "六", "日" };

    public static String DefaultFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * 从"yyyy-MM-dd HH:mm:ss"格式的字符串中截取HH:mm:ss
     * 
     * @param formatedString
     * @return
     */
    public static String getTimeFromString(String formatedString) {
        // Index 11 skips the 10 date characters plus the space, so "2016-12-04 17:08:00" gives
        // "17:08:00"; text shorter than 11 characters throws StringIndexOutOfBoundsException.
        return formatedString.substring(11);
    }

    /**
     * 从"yyyy-MM-dd HH:mm:ss"格式的字符串中截取yyyy-MM-dd
     * 
     * @param formatedString
     * @return
     */
    public static String getDateStringFromString(String formatedString) {
        // The length must be more than 11, so a bare date such as "2016-12-04" (length 10) returns
        // "" rather than itself.
        return !StringUtils.isEmpty(formatedString) && formatedString.length() > 11 ? formatedString.substring(0, 10) : "";
    }

    /**
     * 转换2016-12-04 17:08:00 //成2016-12-04 17:08
     *
     */
    public static String getDateStringFromStringmm(String formatedString) {
        // The first 16 characters are "yyyy-MM-dd HH:mm"; shorter text, and null, come back
        // unchanged.
        return formatedString != null && formatedString.length() >= 16 ? formatedString.substring(0, 16) : formatedString;
    }

    /**
     * 转换有时分秒两种情况
     *
     */
    public static String getDateStringFromHHMM(String formatedString) {
        // On a time string the first five characters are HH:mm with or without seconds, so
        // "08:30:00" and "08:30" both give "08:30".
        return formatedString != null && formatedString.length() >= 5 ? formatedString.substring(0, 5) : formatedString;
    }

    /**
     * 截取前19位，即yyyy-MM-dd HH:mm:ss部分
     *
     */
    public static String getDateStringFromStringss(String formatedString) {
        // Drops anything after the seconds, e.g. "2016-12-04 17:08:00.0" becomes "2016-12-04
        // 17:08:00"; shorter text and null are returned as given.
        return formatedString != null && formatedString.length() >= 19 ? formatedString.substring(0, 19) : formatedString;
    }

    /**
     * 从"yyyy-MM-dd HH:mm:ss"格式的字符串中截取MM-dd HH:mm
     * 
     * @param formatedString
     * @return
     */
    public static String getDateTimeFromString(String formatedString) {
        // Characters 5 to 15 are "MM-dd HH:mm"; input under 16 characters throws.
        return formatedString.substring(5, 16);
    }

    /**
     * 从"yyyy-MM-dd HH:mm:ss"格式的字符串中截取MM月dd日 HH:mm
     * <p/>
     * 例如: "yyyy-MM-dd HH:mm:ss" =>"02月01日 12:12"
     * 
     * @param formatedString
     * @return
     */
    public static String getDateTimeFromStringCN(String formatedString) {
        // Goes through a parsed Date, so text that cannot be parsed shows the current month, day
        // and time instead of failing.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return format.format(getDateFromString(formatedString));
    }

    /**
     * 根据一定格式把字符串转换成date.
     * 
     * @param format要保证和现在字符串的格式匹配
     * @param str要转换的字符串
     * @return 不能转换的话 返回当前的时间。
     */
    public static Date getDateFromString(String format, String str) {
        // A new formatter per call, since SimpleDateFormat is not safe to share across threads; an
        // invalid pattern throws IllegalArgumentException here, outside the try.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date myDate;

        try {
            // Parsing is lenient by default, so out-of-range fields roll over: "2016-13-01
            // 00:00:00" yields 1 January 2017 rather than an error.
            myDate = sdf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including a null str, returns the current time, so callers cannot
            // tell bad input from "now".
            myDate = new Date();
        }
        return myDate;
    }

    public static String MMSS(String str) {
        String resu = str;
        try {
            // Keeps the first five characters of longer text, e.g. "08:30:00" becomes "08:30";
            // shorter text, and text StringUtils.isEmpty rejects, comes back as given.
            if (!StringUtils.isEmpty(str) && str.length() > 5) {
                resu = str.substring(0, 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resu;
    }

    public static Date getDateFromString(String str) {
        return getDateFromString("yyyy-MM-dd HH:mm:ss", str);
    }

    /**
     * 根据传入的字符串格式转换date到特定格式的字符串
     * 
     * @param format要保证和现在字符串的格式匹配
     * @param date要转换的字符串
     * @return
     */
    public static String getStringFromDate(String format, Date date) {
        // Locale.CHINA fixes the language of name fields such as "E" or "MMM" whatever the device
        // locale is; the time zone is still the device default.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    public static String getStringFromDate(String format, long dateLong) {
        // dateLong is milliseconds since the epoch.
        Date date = new Date(dateLong);
        return getStringFromDate(format, date);
    }

    public static String getStringFromDate(Date date) {
        return getStringFromDate("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String getStringFromDate(long dateLong) {
        return getStringFromDate("yyyy-MM-dd HH:mm:ss", dateLong);
    }

    /**
     * 返回今天在一周中是第几天 周一是0，周日是6
     * 
     * @return
     */
    public static int getTodayIndex() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7; subtracting 2 gives Monday=0 through Saturday=5
        // and leaves Sunday at -1, which the next step turns into 6.
        int Week = c.get(Calendar.DAY_OF_WEEK) - 2;
        if (Week < 0) {
            Week = 6;
        }
        return Week;
    }

    public static Calendar getCalendarFromDate(Date date) {
        // The Calendar uses the device's default time zone.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getCalendarFromString(String str) {
        // Unparseable text gives a Calendar set to the current time, through getDateFromString's
        // fallback.
        return getCalendarFromDate(getDateFromString(str));
    }

    public static Calendar getCalendarFromString(String format, String str) {
        return getCalendarFromDate(getDateFromString(format, str));
    }

    /**
     * @param formatedString
     * @param isWeek 是否加星期
     * @return
     */
    public static String getWeekStr(String formatedString, boolean isWeek) {
        // Example: "2016-12-04 17:08:00" is a Sunday, DAY_OF_WEEK 1, minus 2 is -1, so index 6 is
        // used and the result is "星期日" when isWeek is true, otherwise "周日".
        int week = getWeekIndex(formatedString) - 2;
        return String.format(isWeek ? "星期%s" : "周%s", WEEKS[week < 0 ? 6 : week]);
    }

    public static String getWeekStr(String fomat, String formatedString, boolean isWeek) {
        int week = getWeekIndex(fomat, formatedString) - 2;
        return String.format(isWeek ? "星期%s" : "周%s", WEEKS[week < 0 ? 6 : week]);
    }

    public static String getWeekStr(Date date, boolean isWeek) {
        // Same mapping as the string overloads, applied directly to a Date.
        int week = getWeekIndex(date) - 2;
        return String.format(isWeek ? "星期%s" : "周%s", WEEKS[week < 0 ? 6 : week]);
    }

    public static int getWeekIndex(String formatedString) {
        Date date = getDateFromString(formatedString);
        return getWeekIndex(date);
    }

    public static int getWeekIndex(String fomat, String formatedString) {
        Date date = getDateFromString(fomat, formatedString);
        return getWeekIndex(date);
    }

    /**
     * 数字中的周几显示与常识不同。因为在JAVA中周日是第一天，所以周一是2
     * 
     * @param date
     * @return 获取周几 美国使用场景可以调用
     */
    public static int getWeekIndex(Date date) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeekIndex7(Date date) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(date);
        // Converts to Monday=1 through Sunday=7: Sunday's 1 becomes 7 and every other day drops by
        // one, so Tuesday's 3 becomes 2.
        int w = c.get(Calendar.DAY_OF_WEEK);
        if (w == 1) {
            w = 7;
        } else if (w > 1 && w <= 7) {
            w--;
        }

        if (w < 0) {
            w = 0;
        }
        return w;
    }

    public static String getWeekIndex7(String status) {
        // Expects the Monday=1 to Sunday=7 numbers from getWeekIndex7(Date) as text; any other
        // value, including null or "0", falls back to "周日".
        String content = "周日";
        if ("7".equals(status)) {
            content = "周日";
        } else if ("1".equals(status)) {
            content = "周一";
        } else if ("2".equals(status)) {
            content = "周二";
        } else if ("3".equals(status)) {
            content = "周三";
        } else if ("4".equals(status)) {
            content = "周四";
        } else if ("5".equals(status)) {
            content = "周五";
        } else if ("6".equals(status)) {
            content = "周六";
        }
        return content;
    }

    public static String getWeekIndexStr(String status) {
        // Same mapping with the longer "星期" prefix; unknown values give "星期日".
        String content = "星期日";
        if ("7".equals(status)) {
            content = "星期日";
        } else if ("1".equals(status)) {
            content = "星期一";
        } else if ("2".equals(status)) {
            content = "星期二";
        } else if ("3".equals(status)) {
            content = "星期三";
        } else if ("4".equals(status)) {
            content = "星期四";
        } else if ("5".equals(status)) {
            content = "星期五";
        } else if ("6".equals(status)) {
            content = "星期六";
        }
        return content;
    }

    public static String getYearMonthDay() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;// java的月从0开始，所以需要加1
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The numbers are not zero-padded, e.g. "2016年12月4日".
        return year + "年" + month + "月" + day + "日";
    }

    public static String getYearMonthDay(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        // Parsing reads "yyyy-MM-dd" from the start and ignores trailing text such as a time; on
        // ParseException the Calendar keeps the current date, so bad input shows today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(timeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;// java的月从0开始，所以需要加1
        int day = c.get(Calendar.DAY_OF_MONTH);

        return year + "年" + month + "月" + day + "日";
    }

    public static String getYearMonthDayHHmmSS(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(timeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;// java的月从0开始，所以需要加1
        int day = c.get(Calendar.DAY_OF_MONTH);

        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);

        // Same current-time fallback as above; no field is padded, so "2016-12-04 17:08:05" gives
        // "2016年12月4日 17时8分5秒".
        return year + "年" + month + "月" + day + "日 " + h + "时" + m + "分" + s + "秒";
    }

    /**
     * 将"yyyy-MM-dd HH:mm"格式的字符串转为相对今天的显示文字（今天、昨天、前天或日期）
     * 
     * @param showFormat 格式类型
     * @param dateStr 日期字符串
     * @param formatStr 日期格式（未使用，固定按yyyy-MM-dd HH:mm解析）
     * @return 解析失败时返回空字符串，长度不足15时原样返回
     */
    public static String strToDate(int showFormat, String dateStr, String formatStr) {
        if (dateStr.length() >= 15) {
            // The pattern stops at minutes and parse ignores trailing text, so full "yyyy-MM-dd
            // HH:mm:ss" strings are accepted too.
            DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            String result = "";
            try {
                date = dateTimeFormat.parse(dateStr);

                long time = date.getTime();

                // Formatting each date with this pattern and parsing it back drops the time of
                // day, so the difference counts calendar days, not 24-hour spans; Math.round
                // absorbs 23- or 25-hour days around daylight-saving changes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date today = new Date(System.currentTimeMillis());
                Date otherDay = new Date(time);
                // Counts whole calendar days between the two dates. Today the 4th against the 2nd
                // of the same month gives 2 ("前天").
                int days = (int) Math.round((sdf.parse(sdf.format(today)).getTime() - sdf.parse(sdf.format(otherDay)).getTime()) / 86400000.0);

                // Future dates give a negative count and, like dates three or more days back,
                // reach the default branch; showFormat 0 adds the clock text, any other value
                // shows only the word.
                switch (days) {
                    case 0:
                        if (showFormat == 0){
                            result = showTodayTime(time);
                        }else{
                            result = "今天";
                        }
                        break;
                    case 1:
                        if (showFormat == 0){
                            result = "昨天 " + showTodayTime(time);
                        }else{
                            result = "昨天";
                        }


                        break;
                    case 2:
                        if (showFormat == 0){
                            result = "前天 " + showTodayTime(time);
                        }else{
                            result = "前天";
                        }

                        break;

                    default:
                        result = getTime(time,showFormat);
                        break;
                }
            } catch (ParseException e) {
            }
            dateStr = result;
        }
        return dateStr;
    }

    public static String showTodayTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        long currTime = System.currentTimeMillis();
        long diffTime = currTime - time;
        // Integer division makes this "at least 6 whole minutes", so a gap of 5 min 59 s still
        // reads "5分钟前"; 2 to 5 minutes gives "N分钟前", and less (including a time in the future)
        // gives "刚刚".
        if (diffTime / 60000 > 5) {
            // Example: 14:30 more than five minutes ago falls in the under-18 band and shows
            // "下午02:30".
            if (hours < 6) {
                return "凌晨" + getHourAndMin(time);
            } else if (hours < 12) {
                return "早上" + getHourAndMin(time);
            } else if (hours < 18) {
                return "下午" + getHourAndMin(time);
            } else if (hours < 24) {
                return "晚上" + getHourAndMin(time);
            }

        } else {
            if (diffTime / 60000 > 1) {
                return diffTime / 60000 + "分钟前";
            } else {
                return "刚刚";
            }
        }

        return null;
    }
    /**
     * 获取小时和分钟
     * @param time
     * @return
     */
    public static String getHourAndMin(long time) {
        // "hh" is the 12-hour clock (01 to 12), so 14:30 becomes "02:30"; the morning or afternoon
        // sense comes from the prefix showTodayTime adds.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm");
        return format.format(new Date(time));
    }
    /**
     * 获取时间
     * @param time
     * @param showFormat 是否显示0完整格式  1截取字段
     * @return
     */
    public static String getTime(long time, int showFormat) {

        String timeStr ;
        // Format 0 gives e.g. "12-04 17:08"; any other value gives an unpadded month, "月", the day
        // and two trailing spaces, e.g. "12月4" plus two spaces, with no "日".
        if (showFormat == 0){
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            timeStr  = format.format(new Date(time));
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(time));
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            timeStr  = month + "月" + day+"  " ;
        }


        return timeStr;

    }

    /**
     * 获取当前时间
     * 
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime() {
        Date now = new Date();
        // The SuppressLint annotation silences the lint warning about a SimpleDateFormat built
        // without an explicit locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(now);
    }

    public static String getCurrentTime2() {
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return df.format(now);
    }

    // 上课期间返回当前时间距下课时间的秒数
    // -1代表参数有问题
    // -2代表已过下课时间
    // -3代表转换时错误
    // -4代表还没到上课时间
    public static long getBetweenTime(String examinationtime) {
        if (!TextUtils.isEmpty(examinationtime)) {
            // 时间为8:30-11:30
            if (examinationtime.contains("-")) {
                // Only a range with exactly one "-" is handled; "8:30-11:30" splits into "8:30"
                // and "11:30", and any other count returns -1.
                String[] timeStrArray = examinationtime.split("-");
                if (timeStrArray.length == 2) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                    Date date1 = null;// 上课开始时间
                    Date date2 = null;// 下课时间
                    Date now = new Date(System.currentTimeMillis());// 当前系统时间
                    try {
                        if (timeStrArray[0] != null && timeStrArray[0].contains(":")) {
                            date1 = format.parse(timeStrArray[0]);
                        }
                        if (timeStrArray[1] != null && timeStrArray[1].contains(":")) {
                            date2 = format.parse(timeStrArray[1]);
                        }
                        // Formatting now as "HH:mm" and parsing it back puts it on the same epoch
                        // day as the two bounds and drops seconds, so only clock times are
                        // compared. Example: at 10:00 against "8:30-11:30" the result is (11:30 −
                        // 10:00) = 5400 seconds.
                        now = format.parse(format.format(now));
                        // At exactly the start or end minute neither before nor after holds, so
                        // the checks fall through and the method returns -1; a bound without ":"
                        // stays null and also leads to -1, unless only the start is missing and
                        // now is past the end, which gives -2.
                        if (date2 != null && date1 != null && now.before(date1)) {
                            return -4;
                        } else if (date2 != null && date1 != null && now.before(date2) && now.after(date1)) {
                            return (date2.getTime() - now.getTime()) / 1000;
                        } else if (date2 != null && now.after(date2)) {
                            return -2;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return -3;
                    }
                }
            }
        }
        return -1;
    }

    // timeStr 字段 格式 周 “1” 月“1” 日 “1” 年 “2019”
    public static Calendar getStringDateCalendarInfo(String timeStr, String format) {

        // The pattern comes from the caller; a null timeStr throws NullPointerException, which the
        // ParseException handler does not catch.
        SimpleDateFormat sdf=new SimpleDateFormat(format, Locale.CHINA);
        Date myDate=null;
        Calendar calendar = null;
        try {
            myDate=sdf.parse(timeStr);
            // 实例化Calendar对象
            calendar = Calendar.getInstance();
            // 实际日期需要使用clear方法清空，否则会默认带上当前时分秒
            calendar.clear();
            // 日期赋值给Calendar
            calendar.setTime(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when the text does not match the pattern, so callers must check, as
        // getStringdDataInfo does.
        return calendar;
    }

    public static String getStringdDataInfo(String timeStr, String format) {
        Calendar calendar = getStringDateCalendarInfo(timeStr, format);
        if (calendar == null) {
            return "";
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;// java的月从0开始，所以需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Unpadded output, e.g. "2019-3-4"; text that does not match the format gives "".
        return year + "-" + month + "-" + day;
    }

    public static String getTime(Date date) {// 獲取時間yyyy-MM-dd
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String getTimeHHMMData(Date date) {// 獲取時間HH:mm
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the full timestamp and keeps characters 11 to 15, i.e. "HH:mm"; the next method
        // keeps from 11 on, i.e. "HH:mm:ss".
        return format.format(date).substring(11, 16);
    }

    public static String getTimeHHMMSSData(Date date) {// 獲取時間HH:mm:ss
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date).substring(11);
    }

    public static String getTimeStrFormate(Date date, String formate){
        // formate goes straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(formate);
        return format.format(date);
    }

    /**
     * 判断是否在指定的时间内
    * @param nowTime     需要判断的时间
    * @param beginTime   开始时间
    * @param endTime     结束时间
    * @return 2:处于时间段内  3:未到开始时间  1:与开始时间相同且早于结束时间  0:其他（如已过结束时间）
    */
    public static int belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        //处于开始时间和结束时间之间
        if (date.equals(begin)|| (date.after(begin) && date.before(end))) {
            return 2;
        }
        if (!date.after(begin)) {
            if (date.before(begin)) {
                return 3;//未到时间
            } else if (date.before(end)) {
                return 1;
            }
        }
        return 0;
    }
}
