/*
 * Searches only the app's own package; getIdentifier yields 0 for an unknown name, and that is
 * what triggers defaultId.
 */
package com.valrinix.jizhang.utils;

import android.content.Context;

public class Util {
    /**
     * 按名称取 drawable 资源 id，找不到时返回 defaultId
     */
    public static int getImageResIdByName(Context context, String name, int defaultId) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? defaultId : id;
    }
}
