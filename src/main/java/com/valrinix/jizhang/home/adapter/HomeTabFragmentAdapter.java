/*
 * Renders a bill list of day header rows (itemType 1) and bill rows, formatting amounts through
 * one shared DecimalFormat.
 */
package com.valrinix.jizhang.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 账单列表：itemType 1 日期头，0 账单
 */
public class HomeTabFragmentAdapter extends BaseMultiItemQuickAdapter<BillListInfo, BaseViewHolder> {
    /**
     * The pattern "0.00" always prints two decimals: 12 becomes "12.00" and 0.5 becomes "0.50".
     */
    private final DecimalFormat df = new DecimalFormat("0.00");

    public HomeTabFragmentAdapter(List<BillListInfo> data) {
        super(data);
        addItemType(1, R.layout.item_home_tab_day);
        addItemType(0, R.layout.item_home_tab_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
        // Header rows set only the day text and return before any bill field or colour is touched;
        // every other itemType is drawn as a bill.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_day, item.getCreateTime());
            return;
        }
        // costStats 1 收入，2 支出
        helper.setText(R.id.tv_name, item.getImgTag())
                .setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_amount, (item.getCostStats() == 1 ? "+" : "-") + df.format(item.getAmount()));
        // color must parse with Color.parseColor, or the bind throws.
        helper.setBackgroundColor(R.id.view_color, Color.parseColor(item.getColor()));
    }
}
