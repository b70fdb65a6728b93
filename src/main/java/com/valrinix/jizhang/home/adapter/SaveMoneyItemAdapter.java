package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;

// SKELETON: to be replaced
public class SaveMoneyItemAdapter extends BaseItemDraggableAdapter<PlanSaveMoneyListInfo, BaseViewHolder> {
    public SaveMoneyItemAdapter(List<PlanSaveMoneyListInfo> data, boolean b, ItemLayoutInterFace i) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSaveMoneyListInfo item) {
    }

    public interface ItemLayoutInterFace {
        void OnItemCustomClick(int position);

        void OnItemFixedClick(int position);
    }
}
