package com.valrinix.jizhang.utils;

import android.content.Context;

// SKELETON: to be replaced
public class MarketUtils {
    public static MarketUtils getTools() {
        return new MarketUtils();
    }

    public void startMarket(Context c, String p) {
    }
}
