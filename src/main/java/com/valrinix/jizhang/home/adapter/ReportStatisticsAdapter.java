/*
 * Lists report categories; each row shows its colour, tag, bill count, amount and share of the
 * total.
 */
package com.valrinix.jizhang.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 报表分类列表：颜色、名称、笔数、金额、占比
 */
public class ReportStatisticsAdapter extends BaseQuickAdapter<BillListInfo, BaseViewHolder> {
    private final DecimalFormat df = new DecimalFormat("0.00");

    public ReportStatisticsAdapter(List<BillListInfo> data) {
        super(R.layout.item_report_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
        helper.setText(R.id.tv_name, item.getImgTag())
                .setText(R.id.tv_num, item.getConsumeNum() + "笔")
                .setText(R.id.tv_amount, df.format(item.getAmount()))
                .setText(R.id.tv_percent, df.format(item.getAmount() / item.getDayExpenditureMoney() * 100) + "%");
        helper.setBackgroundColor(R.id.view_color, Color.parseColor(item.getColor()));
    }
}
