/*
 * Screen that shows ReportStatisticsFragment inside fl_container, with a back image that closes
 * it.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;

import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.Fragment.ReportStatisticsFragment;

/**
 * 我的账单：周月收支统计
 */
public class MyBillActivity extends BaseActivity<Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_layout;
    }

    @Override
    protected void initEventAndData() {
        // All statistics content comes from the hosted fragment. This activity makes no requests
        // of its own, so its response callbacks do nothing.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, ReportStatisticsFragment.newInstance())
                .commit();
    }

    /**
     * The back image is the only click target bound for this screen.
     */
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
