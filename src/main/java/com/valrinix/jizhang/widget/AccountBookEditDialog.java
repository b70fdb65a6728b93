package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class AccountBookEditDialog extends Dialog {
    public AccountBookEditDialog(Context context, int typeId, String name, DetailInterFace i) {
        super(context);
    }

    public interface DetailInterFace {
        void openDeposit(int id, String name);
    }
}
