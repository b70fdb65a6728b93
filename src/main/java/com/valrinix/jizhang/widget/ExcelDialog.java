/*
 * Offers two exports and reports the chosen one to SureSaveInterface, then closes. Cancel closes
 * without calling either method.
 */
package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valrinix.jizhang.R;

/**
 * 导出 Excel：选择存钱数据或记账数据
 */
public class ExcelDialog extends Dialog {
    private final SureSaveInterface sureSaveInterface;

    public ExcelDialog(Context context, SureSaveInterface sureSaveInterface) {
        super(context);
        this.sureSaveInterface = sureSaveInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_excel);
        // The callback runs before dismiss, while the dialog is still showing.
        findViewById(R.id.tv_deposit).setOnClickListener(v -> {
            sureSaveInterface.depositExport();
            dismiss();
        });
        findViewById(R.id.tv_bookkeeping).setOnClickListener(v -> {
            sureSaveInterface.bookkeepingExport();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface SureSaveInterface {
        void depositExport();

        void bookkeepingExport();
    }
}
