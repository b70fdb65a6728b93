/*
 * Shows a calendar and, below it, the bills of the chosen day. On start it builds the presenter
 * and an empty bill list, then loads today, and each later date pick loads that date. Loading goes
 * through the presenter with the current login token. The result comes back through
 * getAccountListSuccess, which swaps the list contents, or through getAccountListFailed. Of the
 * view callbacks, only those two and the back button do anything here.
 */
package com.valrinix.jizhang.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.ToastUtil;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.adapter.BillAdapter;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.activity.LoginActivity;

import java.util.Calendar;
import java.util.List;

/**
 * 日历：选中一天，显示当天的账单
 */
public class CalendarActivity extends BaseActivity<AccountPresenter> implements AccountContract.ITabView {
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.list_recycle_view)
    RecyclerView rvBill;
    private BillAdapter billAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_layout;
    }

    @Override
    protected void initEventAndData() {
        // Built first, because fetchDay below calls it.
        presenter = new AccountPresenter(this);
        // Starts with no data; rows arrive later through replaceData.
        billAdapter = new BillAdapter(this, null);
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        rvBill.setAdapter(billAdapter);
        // CalendarView months are zero-based.
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> fetchDay(year, month + 1, dayOfMonth));
        // Selects today in the calendar and loads it directly, so the list is filled before any
        // date is picked.
        Calendar today = Calendar.getInstance();
        calendarView.setDate(today.getTimeInMillis());
        // Calendar.MONTH is zero-based as well, hence the + 1 here too.
        fetchDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Builds a one-day range and asks the presenter for its bills. With month 3 and day 5 the
     * start ends in -03-05 and the end in -03-05 23:59:59, so the query covers the whole day up to
     * its last second. %02d pads month and day to two digits to keep that fixed layout.
     */
    private void fetchDay(int year, int month, int day) {
        String date = String.format("%d-%02d-%02d", year, month, day);
        // The token is read from Constants on every call, so a later login or logout changes what
        // the next query sends.
        presenter.fetchAccountList(Constants.APP_LOGIN_TOKEN, date, date + " 23:59:59");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void getAccountListSuccess(List<BillListInfo> billListInfoList) {
        // Replaces the rows rather than appending, so switching days never mixes bills of two
        // dates.
        billAdapter.replaceData(billListInfoList);
    }

    @Override
    public void getAccountListFailed(int code) {
        // Only code 10010 is handled: it shows a re-login toast and opens LoginActivity on top of
        // this screen. Any other failure code leaves the current list as it is.
        if (code == 10010) {
            ToastUtil.shortShow(this, "请重新登录~~");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void getAccountListTwoSuccess(List<BillListInfo> billListInfoList) {

    }

    @Override
    public void getAccountListTwoFailed() {

    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeListInfoList) {

    }

    @Override
    public void getBookTypeEditSuccess() {

    }

    @Override
    public void getBookTypeEditFailed() {

    }

    @Override
    public void getAccountTypeEditSuccess() {

    }

    @Override
    public void getAccountTypeEditFailed() {

    }

    @Override
    public void getSaveAccountSuccess() {

    }

    @Override
    public void getSaveAccountFailed() {

    }

    @Override
    public void getUpdateAccountSuccess() {

    }

    @Override
    public void getUpdateAccountFailed() {

    }

    @Override
    public void getDelAccountSuccess() {

    }

    @Override
    public void getDelAccountFailed() {

    }

    @Override
    public void getAccountStaSuccess(AccountStaBean accountStaBean) {

    }

    @Override
    public void getAccountStaFailed() {

    }

    @Override
    public void getAccountBudgetSuccess(BudgetInfoBean budgetInfoBean) {

    }

    @Override
    public void getAccountBudgetFailed() {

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
