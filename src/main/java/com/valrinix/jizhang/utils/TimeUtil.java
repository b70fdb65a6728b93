/*
 * Converts date strings between SimpleDateFormat patterns and finds the Monday or Sunday of a
 * date's week. Each conversion returns the input unchanged when it cannot be parsed.
 */
package com.valrinix.jizhang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatM_D = "MM-dd";

    /**
     * 日期格式转换，解析失败时原样返回
     */
    public static String formatDate(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat).format(new SimpleDateFormat(fromFormat).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 所在周的周一
     */
    public static String getFirstDayOfWeek(String date, String fromFormat, String toFormat) {
        return dayOfWeek(date, fromFormat, toFormat, 0);
    }

    /**
     * 所在周的周日
     */
    public static String getLastDayOfWeek(String date, String fromFormat, String toFormat) {
        return dayOfWeek(date, fromFormat, toFormat, 6);
    }

    private static String dayOfWeek(String date, String fromFormat, String toFormat, int offset) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(fromFormat).parse(date));
            // Counts days since Monday. Calendar's SUNDAY is 1 and MONDAY is 2, so Monday gives
            // (2+5)%7=0 and Sunday gives (1+5)%7=6.
            int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            // A Wednesday (4) gives 2, so offset 0 moves back two days to Monday and offset 6
            // moves forward four days to Sunday. The addition rolls across month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, offset - fromMonday);
            return new SimpleDateFormat(toFormat).format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 今天，用于文件名，如 20261216
     */
    public static String getCurrentDay2() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
