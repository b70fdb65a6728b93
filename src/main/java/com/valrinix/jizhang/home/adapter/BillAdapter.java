/*
 * Lists bills and groups them under sticky day headers. convert draws one bill row with its colour
 * bar, category tag, remark and signed amount. getHeaderId maps each position to a numeric day
 * key, and the header callbacks inflate a header and fill it with that bill's createTime.
 */
package com.valrinix.jizhang.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import java.util.List;

/**
 * 账单列表，按天的悬浮日期头
 */
public class BillAdapter extends BaseQuickAdapter<BillListInfo, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    public BillAdapter(Context context, List<BillListInfo> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
        // costStats 1 is income, 2 expense.
        boolean income = item.getCostStats() == 1;
        // color must be a string that Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException. Any costStats other than 1 shows as a minus amount in the
        // expense colour: 12.5 with costStats 2 reads "-12.50".
        helper.setBackgroundColor(R.id.view_color, Color.parseColor(item.getColor()))
                .setText(R.id.tv_type, item.getImgTag())
                .setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_money, (income ? "+" : "-") + String.format("%.2f", item.getAmount()))
                .setTextColor(R.id.tv_money, mContext.getColor(income ? R.color.income : R.color.expense));
    }

    /**
     * Bills of one day share a header: createTime "yyyy.MM.dd" read as the number yyyyMMdd.
     */
    @Override
    public long getHeaderId(int position) {
        BillListInfo item = getItem(position);
        // A position with no item gets -1. createTime must hold only digits and dots, or parseLong
        // throws NumberFormatException.
        return item == null ? -1 : Long.parseLong(item.getCreateTime().replace(".", ""));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position).getCreateTime());
    }
}
