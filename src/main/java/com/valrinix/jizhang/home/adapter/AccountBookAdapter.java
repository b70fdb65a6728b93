/*
 * Shows each account book as a card with only its name bound from BookTypeListInfo; typeId and the
 * select flag play no part in the rendering.
 */
package com.valrinix.jizhang.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;

import java.util.List;

/**
 * 账本卡片
 */
public class AccountBookAdapter extends BaseQuickAdapter<BookTypeListInfo, BaseViewHolder> {
    public AccountBookAdapter(Context context, List<BookTypeListInfo> data) {
        super(R.layout.item_account_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookTypeListInfo item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
