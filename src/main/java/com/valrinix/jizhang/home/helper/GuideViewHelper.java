package com.valrinix.jizhang.home.helper;

import android.content.Context;

// SKELETON: to be replaced
public class GuideViewHelper {
    public static void showGuideViewOne(Context c, int a, int b, int d) {
    }
}
