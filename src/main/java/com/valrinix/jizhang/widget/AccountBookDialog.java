package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class AccountBookDialog extends Dialog {
    public AccountBookDialog(Activity activity, int typeId, String value, DetailInterFace i) {
        super(activity);
    }

    public interface DetailInterFace {
        void openDeposit(int typeId, String name);
    }
}
