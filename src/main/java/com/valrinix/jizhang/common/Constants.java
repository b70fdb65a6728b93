package com.valrinix.jizhang.common;

import android.Manifest;

public class Constants {
    public static String APP_LOGIN_TOKEN = "";
    public static int APP_LOGIN_ID = 0;

    public static String[] imageArr = {};
    public static String[] title = {};
    public static String[] msgOne = {};

    public static final String[] NEED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
