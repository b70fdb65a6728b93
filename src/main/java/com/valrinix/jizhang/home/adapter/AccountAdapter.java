/*
 * Renders each account-book entry as a label whose colours depend on its select flag. A selected
 * entry gets the accent background with white text; any other entry gets a white background with
 * the main text colour.
 */
package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;

import java.util.List;

/**
 * 记账页顶部的账本标签，选中的高亮
 */
public class AccountAdapter extends BaseQuickAdapter<BookTypeListInfo, BaseViewHolder> {
    public AccountAdapter(List<BookTypeListInfo> data) {
        super(R.layout.item_account_chip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookTypeListInfo item) {
        // Colours are applied only on bind, so after changing select flags the caller must notify
        // the adapter for the labels to repaint.
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, mContext.getColor(item.isSelect() ? R.color.white : R.color.text_main))
                .setBackgroundColor(R.id.tv_name, mContext.getColor(item.isSelect() ? R.color.colorAccent : R.color.white));
    }
}
