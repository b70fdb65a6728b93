package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

// SKELETON: to be replaced
public class BillAdapter extends BaseQuickAdapter<BillListInfo, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    public BillAdapter(android.content.Context context, List<BillListInfo> data) {
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListInfo item) {
    }

    public long getHeaderId(int position) {
        return -1;
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
