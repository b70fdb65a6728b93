/*
 * Main screen with five bottom tabs in layout_tab. Taps go to onViewClicked, which logs an
 * analytics event with the tab's position. It then either opens DepositActivity for the deposit
 * tab or calls selectTab with the tapped child's index. selectTab keeps one fragment per tab in
 * the fragments array: it creates each one on the first visit, afterwards only hides and shows it,
 * and tracks the visible one in current.
 */
package com.valrinix.jizhang.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.umeng.analytics.MobclickAgent;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.home.Fragment.BookkeepFragment;
import com.valrinix.jizhang.home.Fragment.BookkeepFragmentTwo;
import com.valrinix.jizhang.home.Fragment.MyFragment;
import com.valrinix.jizhang.home.Fragment.ReportStatisticsFragment;
import com.valrinix.jizhang.home.bean.HomeUpdateVersionBean;
import com.valrinix.jizhang.home.contract.MainTabContract;
import com.valrinix.jizhang.home.deposit.activity.DepositActivity;
import com.valrinix.jizhang.home.present.MainTabPresenter;

/**
 * 首页：底部 记账 / 账本 / 存钱 / 报表 / 我的
 */
public class HomeActivity extends BaseActivity<MainTabPresenter> implements MainTabContract.ITabView {
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    /**
     * Indexed like the tabs (存钱, index 2, opens a screen); each is created on first selection.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    public interface TwoWheelListener {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    @Override
    protected void initEventAndData() {
        ((App) getApplication()).add(this);
        presenter = new MainTabPresenter();
        selectTab(0);
    }

    @OnClick({R.id.tab_bookkeep, R.id.tab_book, R.id.tab_deposit, R.id.tab_report, R.id.tab_my})
    public void onViewClicked(View view) {
        // The event name ends in the child position, for example home_tab_3 for the fourth tab.
        MobclickAgent.onEvent(this, "home_tab_" + layoutTab.indexOfChild(view));
        if (view.getId() == R.id.tab_deposit) {
            startActivity(new Intent(this, DepositActivity.class));
        } else {
            selectTab(layoutTab.indexOfChild(view));
        }
    }

    private void selectTab(int index) {
        // Re-tapping the visible tab returns here, so no empty transaction is committed and the
        // colors stay as they are.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Tab 0 gets BookkeepFragmentTwo, 1 gets BookkeepFragment, 3 gets
        // ReportStatisticsFragment, and any other index gets MyFragment.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? BookkeepFragmentTwo.newInstance() : index == 1 ? new BookkeepFragment()
                    : index == 3 ? ReportStatisticsFragment.newInstance() : MyFragment.newInstance();
            // Added once into layout_content; later visits only show it, so its views and state
            // survive tab switches.
            transaction.add(R.id.layout_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        // Every child of layout_tab is cast to TextView. The chosen index gets colorAccent and the
        // rest get text_gray, so selectTab(1) highlights only the second child.
        for (int i = 0; i < layoutTab.getChildCount(); i++) {
            ((TextView) layoutTab.getChildAt(i)).setTextColor(getColor(i == index ? R.color.colorAccent : R.color.text_gray));
        }
    }

    @Override
    public void getUpdateCodeSuccess(HomeUpdateVersionBean bean) {

    }

    @Override
    public void requestSuccess(HttpResponse result) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void requestTokenInvalid() {

    }
}
