/*
 * Inflates the subclass's layout, binds its annotated views, then hands off to initEventAndData().
 * It also keeps one lazily built loading dialog that showProgress() and hideProgress() reuse for
 * the life of the activity.
 */
package com.base.module.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：设置布局、绑定控件，再调用 initEventAndData()
 */
public abstract class BaseActivity<P> extends FragmentActivity implements BaseView {
    protected P presenter;
    protected Activity activity;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before ButterKnife.bind, because binding looks views up in it.
        // initEventAndData runs last so subclasses can use bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initEventAndData();
    }

    public void showProgress() {
        // The dialog is built on first use only; hideProgress does nothing when it was never built
        // or is not showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
