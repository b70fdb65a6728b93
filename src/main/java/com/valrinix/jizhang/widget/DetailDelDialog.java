/*
 * Asks the user to confirm a deletion with the given message and sends each button's choice to its
 * callback.
 */
package com.valrinix.jizhang.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 删除确认：确定、取消
 */
public class DetailDelDialog extends AlertDialog {
    public DetailDelDialog(Context context, String msg, DelInterFace delInterFace) {
        super(context);
        setMessage(msg);
        // 必须选确定或取消，取消时页面会把滑走的行放回来
        setCancelable(false);
        // AlertDialog dismisses itself after either button's listener runs.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> delInterFace.DelSure());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> delInterFace.DelCancel());
    }

    public interface DelInterFace {
        void DelSure();

        void DelCancel();
    }
}
