package com.valrinix.jizhang.utils;

import android.content.Context;

// SKELETON: to be replaced
public class Util {
    public static int getImageResIdByName(Context c, String n, int d) {
        return d;
    }
}
