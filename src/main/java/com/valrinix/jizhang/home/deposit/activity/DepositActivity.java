/*
 * Shows the savings-plan types as a vertical list and opens SaveMoneyAddActivity for the tapped
 * type. Type ids run from 1 to the length of Constants.title. Each row reads its image name, title
 * and message from the Constants arrays at index id minus 1, so those arrays must be at least as
 * long as title.
 */
package com.valrinix.jizhang.home.deposit.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.SaveMoneyAddActivity;
import com.valrinix.jizhang.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 存钱计划类型，点击进入该类型的计划
 */
public class DepositActivity extends BaseActivity<Object> {
    @BindView(R.id.list_recycle_view)
    RecyclerView rvRroperty;

    @Override
    protected int getLayoutId() {
        return R.layout.deposit_layout;
    }

    @Override
    protected void initEventAndData() {
        List<Integer> types = new ArrayList<>();
        // Example: three titles give the ids 1, 2 and 3, and row 0 holds id 1.
        for (int i = 1; i <= Constants.title.length; i++) {
            types.add(i);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_deposit_type, types) {
            @Override
            protected void convert(BaseViewHolder helper, Integer typeID) {
                // The image resource is looked up by name through Util.getImageResIdByName, with 0
                // as its last argument.
                helper.setImageResource(R.id.img_bg, Util.getImageResIdByName(mContext, Constants.imageArr[typeID - 1], 0))
                        .setText(R.id.tv_title, Constants.title[typeID - 1])
                        .setText(R.id.tv_msg_one, Constants.msgOne[typeID - 1]);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            MobclickAgent.onEvent(this, "click_deposit_type");
            // Sends the row's type id, which is its position plus 1, under the "typeID" extra; the
            // analytics event is logged before the screen opens.
            startActivity(new Intent(this, SaveMoneyAddActivity.class).putExtra("typeID", types.get(position)));
        });
        rvRroperty.setLayoutManager(new LinearLayoutManager(this));
        rvRroperty.setAdapter(adapter);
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
