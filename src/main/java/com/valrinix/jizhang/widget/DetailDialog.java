/*
 * Shows one bill in a dialog: its category tag, signed amount, creation time and remark. The
 * modify and delete taps go back to the caller through DetailInterFace, and neither listener
 * dismisses the dialog.
 */
package com.valrinix.jizhang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

/**
 * 账单详情：修改、删除
 */
public class DetailDialog extends Dialog {
    private final BillListInfo billListInfo;
    private final DetailInterFace detailInterFace;

    public DetailDialog(Activity activity, BillListInfo billListInfo, DetailInterFace detailInterFace) {
        super(activity);
        this.billListInfo = billListInfo;
        this.detailInterFace = detailInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can be found only after setContentView. The amount gets '+' when costStats is
        // 1 and '-' for any other value, with two decimals, so 30.5 with costStats 2 reads -30.50.
        setContentView(R.layout.dialog_detail);
        ((TextView) findViewById(R.id.tv_type)).setText(billListInfo.getImgTag());
        ((TextView) findViewById(R.id.tv_money)).setText((billListInfo.getCostStats() == 1 ? "+" : "-") + String.format("%.2f", billListInfo.getAmount()));
        ((TextView) findViewById(R.id.tv_time)).setText(billListInfo.getCreateTime());
        ((TextView) findViewById(R.id.tv_remark)).setText(billListInfo.getRemark());
        findViewById(R.id.tv_modify).setOnClickListener(v -> detailInterFace.interfaceModify());
        findViewById(R.id.tv_del).setOnClickListener(v -> detailInterFace.interfaceDel());
    }

    /**
     * Callbacks for the two action buttons, run on the main thread from the click listeners.
     */
    public interface DetailInterFace {
        void interfaceModify();

        void interfaceDel();
    }
}
