package com.valrinix.jizhang.utils;

import android.content.Context;

public class Util {
    public static int getImageResIdByName(Context context, String name, int defaultId) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? defaultId : id;
    }
}
