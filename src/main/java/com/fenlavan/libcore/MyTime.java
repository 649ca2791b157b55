package com.fenlavan.libcore;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers with (text, format) argument order; the parsing and printing is TimeUtil's.
 */
public class MyTime {

    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Unparsable text gives the current time, as TimeUtil does.
     */
    public static Date strToDate(String str, String format) {
        return TimeUtil.getDateFromString(format, str);
    }

    public static String dateToStr(Date date, String format) {
        return TimeUtil.getStringFromDate(format, date);
    }

    public static Calendar date2Calendar(Date date) {
        return TimeUtil.getCalendarFromDate(date);
    }

    public static Calendar getStringDateCalendarInfo(String str, String format) {
        return TimeUtil.getStringDateCalendarInfo(str, format);
    }

    /**
     * -1, 0 or 1 as date1 is before, equal to or after date2. Each may be "yyyy-MM-dd HH:mm:ss",
     * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
     */
    public static int compare_date(String date1, String date2) {
        int result = parse(date1).compareTo(parse(date2));
        return result < 0 ? -1 : (result > 0 ? 1 : 0);
    }

    /**
     * Whole calendar days from begin to end (negative when end is earlier); times are ignored.
     */
    public static long getDaySub(String begin, String end) {
        long diff = strToDate(end, "yyyy-MM-dd").getTime() - strToDate(begin, "yyyy-MM-dd").getTime();
        return Math.round(diff / 86400000.0);
    }

    private static Date parse(String str) {
        for (String format : FORMATS) {
            if (str != null && str.length() == format.length()) {
                return strToDate(str, format);
            }
        }
        return strToDate(str, FORMATS[0]);
    }
}
