/*
 * Shows an account book's flow as one list that mixes day headers, bill rows and daily total
 * footers. Each BillListInfo picks its layout by itemType. The constructor registers a layout for
 * each type, and convert fills only the fields that layout has.
 */
package com.valrinix.jizhang.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import java.util.List;

/**
 * 账本流水：1 日期头，0 账单，2 当日收支
 */
public class BookkeepAdapter extends BaseMultiItemQuickAdapter<BillListInfo, BaseViewHolder> {
    public BookkeepAdapter(List<BillListInfo> data) {
        super(data);
        addItemType(0, R.layout.item_book_type_bill);
        addItemType(1, R.layout.item_book_type_head);
        addItemType(2, R.layout.item_book_type_foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_time, item.getCreateTime());
                break;
            case 2:
                // Example: dayIncomeMoney 120.5 and dayExpenditureMoney 30 produce "收入：120.50
                // 支出：30.00".
                helper.setText(R.id.tv_day_money, String.format("收入：%.2f  支出：%.2f", item.getDayIncomeMoney(), item.getDayExpenditureMoney()));
                break;
            // Any itemType other than 1 or 2 takes this bill branch. costStats 1 gives a plus sign
            // in the income colour; any other value gives a minus sign in the expense colour.
            default:
                boolean income = item.getCostStats() == 1;
                helper.setText(R.id.tv_tag, item.getImgTag())
                        .setText(R.id.tv_remark, item.getRemark())
                        .setText(R.id.tv_amount, (income ? "+" : "-") + String.format("%.2f", item.getAmount()))
                        .setTextColor(R.id.tv_amount, mContext.getColor(income ? R.color.income : R.color.expense))
                        .setBackgroundColor(R.id.view_color, Color.parseColor(item.getColor()));
                break;
        }
    }
}
