package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

// SKELETON: to be replaced
public class ReportStatisticsAdapter extends BaseQuickAdapter<BillListInfo, BaseViewHolder> {
    public ReportStatisticsAdapter(List<BillListInfo> data) {
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
    }
}
