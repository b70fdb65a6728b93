package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class DepositDialog extends Dialog {
    public DepositDialog(Activity activity, DetailInterFace i) {
        super(activity);
    }

    public interface DetailInterFace {
        void openDeposit(int position);
    }
}
