package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import com.valrinix.jizhang.greendao.Type;

// SKELETON: to be replaced
public class AddBillItemAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
    public AddBillItemAdapter(android.content.Context context, List<Type> data) {
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Type item) {
    }
}
