package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class DetailDelDialog extends Dialog {
    public DetailDelDialog(Context context, String msg, DelInterFace i) {
        super(context);
    }

    public interface DelInterFace {
        void DelSure();

        void DelCancel();
    }
}
