/*
 * Lists account books parsed from a JSON string, one text row per book. The row whose type id
 * equals currentTypeId gets a check mark and the accent colour. Tapping a row reports its id and
 * name through the callback, and the dialog is not dismissed.
 */
package com.valrinix.jizhang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;

import java.util.List;

/**
 * 账本选择：列出缓存的账本，当前账本打勾
 */
public class AccountBookDialog extends Dialog {
    private final int currentTypeId;
    private final String booksJson;
    private final DetailInterFace detailInterFace;

    public AccountBookDialog(Activity activity, int currentTypeId, String booksJson, DetailInterFace detailInterFace) {
        super(activity);
        this.currentTypeId = currentTypeId;
        this.booksJson = booksJson;
        this.detailInterFace = detailInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_book);
        LinearLayout layoutBooks = findViewById(R.id.layout_books);
        // booksJson must hold a JSON array, because Gson returns null for null input and the loop
        // needs a list.
        List<BookTypeListInfo> books = new Gson().fromJson(booksJson, new TypeToken<List<BookTypeListInfo>>() {
        }.getType());
        for (BookTypeListInfo info : books) {
            // No row is marked when no book has currentTypeId, and several rows are marked when
            // several books share it.
            boolean current = info.getTypeId() == currentTypeId;
            TextView row = new TextView(getContext());
            row.setPadding(30, 30, 30, 30);
            row.setTextSize(16);
            row.setText(current ? info.getName() + "  ✓" : info.getName());
            row.setTextColor(getContext().getColor(current ? R.color.colorAccent : R.color.text_main));
            row.setOnClickListener(v -> detailInterFace.openDeposit(info.getTypeId(), info.getName()));
            layoutBooks.addView(row);
        }
    }

    public interface DetailInterFace {
        void openDeposit(int typeId, String name);
    }
}
