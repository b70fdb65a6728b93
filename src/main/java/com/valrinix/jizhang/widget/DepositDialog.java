/*
 * Builds its content in code as one padded text row; tapping it reports to the callback and leaves
 * the dialog open.
 */
package com.valrinix.jizhang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 存钱入口：一行“存钱计划”
 */
public class DepositDialog extends Dialog {
    private final DetailInterFace detailInterFace;

    public DepositDialog(Activity activity, DetailInterFace detailInterFace) {
        super(activity);
        this.detailInterFace = detailInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(getContext());
        textView.setText("存钱计划");
        textView.setTextSize(16);
        textView.setPadding(60, 40, 60, 40);
        // Position is always 0, because the dialog offers a single entry.
        textView.setOnClickListener(v -> detailInterFace.openDeposit(0));
        setContentView(textView);
    }

    public interface DetailInterFace {
        void openDeposit(int position);
    }
}
