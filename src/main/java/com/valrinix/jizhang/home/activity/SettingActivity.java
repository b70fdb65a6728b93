/*
 * Settings screen whose two buttons either close it or log the user out.
 */
package com.valrinix.jizhang.home.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.umeng.analytics.MobclickAgent;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;

/**
 * 设置：退出登录
 */
public class SettingActivity extends BaseActivity<Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick({R.id.img_back, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Logout records an analytics event and clears the saved jz_user preference and the
            // current user info. It then resets the login token and id in Constants, runs the
            // App-wide exit, opens LoginActivity and finishes this screen.
            case R.id.btn_logout:
                MobclickAgent.onEvent(this, "setting_logout");
                SharePreferenceUtils.put(this, "jz_user", "");
                new UserInfoService().updateCurrentUserInfo(null);
                // Later requests read Constants.APP_LOGIN_TOKEN, as CalendarActivity's fetchDay
                // does, so they no longer carry the old token.
                Constants.APP_LOGIN_TOKEN = "";
                Constants.APP_LOGIN_ID = 0;
                App.getInstance().exit();
                // Started only after the session state above has been reset.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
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
