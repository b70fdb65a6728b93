package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.*;

// SKELETON: to be replaced
public class ExcelDialog extends Dialog {
    public ExcelDialog(Context context, SureSaveInterface i) {
        super(context);
    }

    public interface SureSaveInterface {
        void depositExport();

        void bookkeepingExport();
    }
}
