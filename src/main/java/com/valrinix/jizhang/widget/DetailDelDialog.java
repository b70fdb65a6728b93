package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valrinix.jizhang.R;

/**
 * 删除确认：确定、取消
 */
public class DetailDelDialog extends Dialog {
    public DetailDelDialog(Context context, String msg, DelInterFace delInterFace) {
        super(context);
        setContentView(R.layout.dialog_detail_del);
        // 必须选确定或取消，取消时页面会把滑走的行放回来
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            delInterFace.DelSure();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            delInterFace.DelCancel();
        });
    }

    public interface DelInterFace {
        void DelSure();

        void DelCancel();
    }
}
