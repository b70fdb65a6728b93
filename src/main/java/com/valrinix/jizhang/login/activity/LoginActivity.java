/*
 * Logs in by phone number. A click validates the trimmed number, shows progress and posts it to
 * the login endpoint. On success the user is saved as JSON in preferences, cached in
 * UserInfoService, and its token and id are copied into Constants before home opens and this
 * screen finishes. On failure the progress is hidden and the server message is toasted. The
 * request result is handled in these lambdas, and the base-class request callbacks stay empty.
 */
package com.valrinix.jizhang.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.HttpClient;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.google.gson.Gson;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;

import java.util.Map;

/**
 * 手机号登录
 */
public class LoginActivity extends BaseActivity<Object> {
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        String phone = editPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.shortShow(this, "请输入手机号");
            return;
        }
        showProgress();
        HttpClient.post("user/login", null, Map.of("phone", phone), UserInfo.class, (UserInfo userInfo) -> {
            hideProgress();
            SharePreferenceUtils.put(this, "jz_user", new Gson().toJson(userInfo));
            new UserInfoService().updateCurrentUserInfo(userInfo);
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
            // Starting home as a new, cleared task removes this screen and anything below it, so
            // pressing back from home does not return here.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }, error -> {
            hideProgress();
            ToastUtil.shortShow(this, "登录失败：" + error.getMsg());
        });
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
