package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class DetailDialog extends Dialog {
    public DetailDialog(Activity activity, BillListInfo info, DetailInterFace i) {
        super(activity);
    }

    public interface DetailInterFace {
        void interfaceModify();

        void interfaceDel();
    }
}
