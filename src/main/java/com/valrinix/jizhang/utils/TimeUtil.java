package com.valrinix.jizhang.utils;


// SKELETON: to be replaced
public class TimeUtil {
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatM_D = "MM-dd";

    public static String formatDate(String d, String f, String t) {
        return d;
    }

    public static String getFirstDayOfWeek(String d, String f, String t) {
        return d;
    }

    public static String getLastDayOfWeek(String d, String f, String t) {
        return d;
    }

    public static String getCurrentDay2() {
        return "";
    }
}
