// Plain stand-in for the ByteDance content SDK (not served): init reports success.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static volatile boolean initSuccess;

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        initSuccess = true;
        if (config != null && config.initListener != null) {
            config.initListener.onInitComplete(true, "success");
        }
    }

    public static boolean isInitSuccess() { return initSuccess; }
}
