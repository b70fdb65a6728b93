/*
 * Detail screen for one saving plan. It reads the plan from the starting Intent and writes its
 * name and a five-line summary into two text views, and a back image closes it.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;

/**
 * 存钱计划详情
 */
public class SaveMoneyAddListActivity extends BaseActivity<Object> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.save_money_add_list_layout;
    }

    @Override
    protected void initEventAndData() {
        // The starter must put a PlanSaveMoneyListInfo under the key saveMoneyModelInfo; without
        // it the extra is null and the next line throws.
        PlanSaveMoneyListInfo saveMoneyModelInfo = (PlanSaveMoneyListInfo) getIntent().getSerializableExtra("saveMoneyModelInfo");
        tvName.setText(saveMoneyModelInfo.getName());
        // Lines are joined with newlines: saved amount, target, amount per deposit, start-to-end
        // date range, and day count.
        tvDetail.setText("已存：" + saveMoneyModelInfo.getDepositAmount() + "\n目标：" + saveMoneyModelInfo.getTargetAmount()
                + "\n每次存入：" + saveMoneyModelInfo.getInitAmount()
                + "\n时间：" + saveMoneyModelInfo.getStartDate() + " 至 " + saveMoneyModelInfo.getEndDate()
                + "\n天数：" + saveMoneyModelInfo.getDays() + "天");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void requestSuccess(HttpResponse response) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void requestTokenInvalid() {

    }
}
