package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class AddSaveMoneyDialog extends Dialog {
    public AddSaveMoneyDialog(Activity activity, int type, int uid, DetailInterFace i) {
        super(activity);
    }
    public AddSaveMoneyDialog(Activity activity, int type, int uid, PlanSaveMoneyListInfo info, DetailInterFace i) {
        super(activity);
    }

    public interface DetailInterFace {
        void openDeposit(PlanSaveMoneyBeanInfo info);

        void openCustomDeposit(PlanSaveMoneyListInfo info);
    }
}
