package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

// SKELETON: to be replaced
public class HomeTabFragmentAdapter extends BaseMultiItemQuickAdapter<BillListInfo, BaseViewHolder> {
    public HomeTabFragmentAdapter(List<BillListInfo> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
    }
}
