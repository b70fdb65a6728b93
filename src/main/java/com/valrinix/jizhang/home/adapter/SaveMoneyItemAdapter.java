/*
 * Lists savings plans with their progress, date range and day count. Taps on each row's custom and
 * fixed buttons go to an ItemLayoutInterFace supplied by the owner. The showDeposit flag is fixed
 * for the adapter's lifetime and applies to every row.
 */
package com.valrinix.jizhang.home.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;

import java.util.List;

/**
 * 存钱计划列表：自定义存、定额存，可左滑
 */
public class SaveMoneyItemAdapter extends BaseItemDraggableAdapter<PlanSaveMoneyListInfo, BaseViewHolder> {
    private final boolean showDeposit;
    private final ItemLayoutInterFace itemLayoutInterFace;

    public SaveMoneyItemAdapter(List<PlanSaveMoneyListInfo> data, boolean showDeposit, ItemLayoutInterFace itemLayoutInterFace) {
        super(R.layout.item_save_money, data);
        this.showDeposit = showDeposit;
        this.itemLayoutInterFace = itemLayoutInterFace;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSaveMoneyListInfo item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_amount, "已存 " + item.getDepositAmount() + " / 目标 " + item.getTargetAmount())
                .setText(R.id.tv_date, item.getStartDate() + " 至 " + item.getEndDate() + "  共" + item.getDays() + "天")
                .setGone(R.id.tv_saved, !item.isShowInputType())
                .setGone(R.id.layout_deposit, !showDeposit);
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows move. It can be RecyclerView.NO_POSITION while the row is being removed.
        helper.getView(R.id.tv_custom).setOnClickListener(v -> itemLayoutInterFace.OnItemCustomClick(helper.getBindingAdapterPosition()));
        helper.getView(R.id.tv_fixed).setOnClickListener(v -> itemLayoutInterFace.OnItemFixedClick(helper.getBindingAdapterPosition()));
    }

    public interface ItemLayoutInterFace {
        void OnItemCustomClick(int position);

        void OnItemFixedClick(int position);
    }
}
