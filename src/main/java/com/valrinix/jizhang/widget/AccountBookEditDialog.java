/*
 * Edits an account book's name. The field starts with the current name, cancel dismisses, and
 * confirm passes the type id and the trimmed new name to the callback after rejecting an empty
 * one. Confirming leaves the dialog open.
 */
package com.valrinix.jizhang.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.valrinix.jizhang.R;

/**
 * 修改账本名称
 */
public class AccountBookEditDialog extends Dialog {
    private final int typeId;
    private final String name;
    private final DetailInterFace detailInterFace;

    public AccountBookEditDialog(Context context, int typeId, String name, DetailInterFace detailInterFace) {
        super(context);
        this.typeId = typeId;
        this.name = name;
        this.detailInterFace = detailInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_book_edit);
        EditText etName = findViewById(R.id.et_name);
        etName.setText(name);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Trimming first means a name made only of spaces counts as empty and is refused with
            // a toast.
            String newName = etName.getText().toString().trim();
            if (StringUtils.isEmpty(newName)) {
                ToastUtil.shortShow(getContext(), "请输入账本名称");
                return;
            }
            detailInterFace.openDeposit(typeId, newName);
        });
    }

    public interface DetailInterFace {
        void openDeposit(int id, String bookName);
    }
}
