package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;

// SKELETON: to be replaced
public class AccountAdapter extends BaseQuickAdapter<BookTypeListInfo, BaseViewHolder> {
    public AccountAdapter(List<BookTypeListInfo> data) {
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookTypeListInfo item) {
    }
}
