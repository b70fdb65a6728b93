package com.valrinix.jizhang.share;

import android.app.Activity;

// SKELETON: to be replaced
public class ShareBottomView {
    public static void showShareBottomView(Activity a, String b, String c, String d, String e, String f, String g, boolean h, String i) {
    }

    public static void goneShareBottomView() {
    }
}
