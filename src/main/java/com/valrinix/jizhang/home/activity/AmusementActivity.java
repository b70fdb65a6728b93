/*
 * Hosts a pager whose pages 0 and 1 are chosen by a radio group, which also swaps which of two top
 * bars is visible. If the content SDK already reports it is initialized, the pager gets its
 * AmusementAdapter at once. Otherwise a progress indicator is shown and initAppLog starts the ad
 * SDK, whose success callback starts the content SDK. When either chain ends, the adapter is
 * installed on the UI thread. The back key needs two presses within two seconds to finish, and the
 * lifecycle hooks report analytics and dismiss the progress indicator.
 */
package com.valrinix.jizhang.home.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.adapter.AmusementAdapter;
import com.valrinix.jizhang.home.bean.HomeUpdateVersionBean;
import com.valrinix.jizhang.home.contract.MainTabContract;
import com.valrinix.jizhang.home.present.MainTabPresenter;
import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.ToastUtil;
import com.base.module.widget.CustomViewPager;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;

/**
 * 组合趣味页面的activity
 */
public class AmusementActivity extends BaseActivity<MainTabPresenter> implements MainTabContract.ITabView{


    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.tabs_rg)
    RadioGroup mTabRadioGroup;

    private AmusementAdapter homeAdapter;
    /**
     * Time in milliseconds of the last back press that showed the hint. Starting at 0 makes the
     * first press always show it, since the current clock is far past 2000.
     */
    private long exitTime = 0;
    @BindView(R.id.layout)
    RelativeLayout layoutBar;
    @BindView(R.id.layout_two)
    RelativeLayout layoutBartwo;

    @Override
    protected int getLayoutId() {
        return R.layout.amusement_layout;
    }

    @Override
    protected void initEventAndData() {
        // When an earlier run already initialized the content SDK, SDK start-up is skipped and the
        // pager gets its adapter without waiting on callbacks.
        if(DPSdk.isInitSuccess()) {
            homeAdapter = new AmusementAdapter(getSupportFragmentManager(), this);
            pager.setOffscreenPageLimit(4);
            pager.setAdapter(homeAdapter);
            pager.setSlide(false);
        } else {
            showProgress();
            initAppLog();
        }
        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab pairs one visible top bar with one page: today_tab shows layoutBar and
                // page 0, record_tab shows layoutBartwo and page 1. Any other checked id leaves
                // both bars and the page as they are.
                switch (checkedId) {
                    case R.id.today_tab:
                        layoutBar.setVisibility(View.VISIBLE);
                        layoutBartwo.setVisibility(View.GONE);
                        pager.setCurrentItem(0,false);
                        break;
                    case R.id.record_tab:
                        layoutBartwo.setVisibility(View.VISIBLE);
                        layoutBar.setVisibility(View.GONE);
                        pager.setCurrentItem(1,false);
                        break;
                }
            }
        });
    }

    /**
     * 初始化广告SDK，成功后再初始化内容SDK
     */
    private void initAppLog() {
        // DPSdk.init is reached only from this config's success callback. On fail the content SDK
        // is not started, but the progress indicator goes and the pager gets its adapter, as after
        // a failed content SDK init.
        TTAdConfig adConfig = new TTAdConfig.Builder().appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件控制视频
                .appName("享记账") //填写自己的应用程序的名称
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) //是否展示下载过程中的通知栏,默认可展示
                .allowShowPageWhenScreenLock(true) //是否允许在锁屏时展示落地页
                .debug(true) //测试阶段打开，可以通过日志排查错误
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .needClearTaskReset()
                .build();
        TTAdSdk.init(getApplicationContext(), adConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i("AmusementAct---","广告初始化成功success: "+TTAdSdk.isInitSuccess());

                // Built only inside the ad SDK's success callback, so the content SDK is
                // configured after the ad SDK is up; its listener fires when content init
                // completes.
                DPSdkConfig config = new DPSdkConfig.Builder()
                        .debug(true)
                        .disableABTest(false)
                        .newUser(false)
                        .aliveSeconds(0)
                        .needInitAppLog(true)
                        .initListener(new DPSdkConfig.InitListener() {
                            @Override
                            public void onInitComplete(boolean success, String msg) {
                                Log.i("AmusementAct---","DPSdkConfigsuccess: "+msg);
                                // The view and fragment work is posted with runOnUiThread so it
                                // runs on the main thread, whichever thread the SDK calls back on.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hides the indicator shown in initEventAndData, then
                                        // repeats the same pager setup as the already-initialized
                                        // branch, with this activity passed to the adapter.
                                        hideProgress();
                                        homeAdapter = new AmusementAdapter(getSupportFragmentManager(), AmusementActivity.this);
                                        pager.setOffscreenPageLimit(4);
                                        pager.setAdapter(homeAdapter);
                                        pager.setSlide(false);
                                    }
                                });

                            }
                        }).build();
                // Hands the config to the content SDK; the listener set above is what later
                // installs the pager adapter.
                DPSdk.init(AmusementActivity.this,"SDK_Setting_5301543.json",config);
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("AmusementAct---","广告初始化失败: "+code+" msg = "+msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        homeAdapter = new AmusementAdapter(getSupportFragmentManager(), AmusementActivity.this);
                        pager.setOffscreenPageLimit(4);
                        pager.setAdapter(homeAdapter);
                        pager.setSlide(false);
                    }
                });
            }
        });

    }

    @Override
    public void getUpdateCodeSuccess(HomeUpdateVersionBean bean) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void requestSuccess(HttpResponse response) {

    }

    @Override
    public void requestTokenInvalid() {

    }

    /**
     * Both back buttons finish at once, without the double-press check used for the hardware back
     * key.
     */
    @OnClick({R.id.img_back, R.id.img_back_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_back_two:
                finish();
                break;
        }
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the default back handling never starts, so
        // only exit() decides whether the activity closes.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: with exitTime 0, a press at 10000 ms gives a gap over 2000, so the hint shows
        // and exitTime becomes 10000. A press at 11500 (gap 1500) finishes. A press at 12500
        // instead (gap 2500) would show the hint again.
        if((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.shortShow(getApplicationContext(),"再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library sees this page's
        // sessions; the event named after the activity is sent on every resume.
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this,"AmusementActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress indicator in case the activity ends before an init callback could
        // hide it.
        hideProgress();
    }

}
