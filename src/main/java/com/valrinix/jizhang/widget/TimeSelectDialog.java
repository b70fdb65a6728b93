package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class TimeSelectDialog extends Dialog {
    public TimeSelectDialog(Activity activity, int year, int month, int day, boolean week, DetailInterFace i) {
        super(activity);
    }

    public interface DetailInterFace {
        void selectTime(int year, int month, int day);
    }
}
