/*
 * Draws bookkeeping categories as icon-and-name cells, picking either the selected or the normal
 * icon name from each Type row.
 */
package com.valrinix.jizhang.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.greendao.Type;
import com.valrinix.jizhang.utils.Util;

import java.util.List;

/**
 * 记账分类格子：选中时显示选中图标
 */
public class AddBillItemAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
    private final Context context;

    public AddBillItemAdapter(Context context, List<Type> data) {
        super(R.layout.item_add_bill, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Type item) {
        // The icon is chosen by isSellect at bind time, so toggling that flag needs an adapter
        // notify to show. Util.getImageResIdByName turns the chosen name into a drawable id and is
        // given the launcher icon as its last argument.
        String icon = item.isSellect() ? item.getSelecticon() : item.getIcon();
        helper.setImageResource(R.id.img_icon, Util.getImageResIdByName(context, icon, R.drawable.ic_launcher))
                .setText(R.id.tv_name, item.getName());
    }
}
