/*
 * Shows one account book's bills for a chosen month, grouped by day, with per-day and monthly
 * income, expense and balance totals. initEventAndData sets the login token, either from
 * UserInfoService or from the "jz_user" preference JSON. It then takes the book id from the
 * intent, labels it from the cached "sp_account_list" JSON, and requests the current month through
 * updateTime. The presenter answers in getAccountListSuccess, which feeds initList; initList sorts
 * newest first, wraps each date's bills (type 0) in header (type 1) and footer (type 2) rows, sums
 * amounts and hands the flat list to BookkeepAdapter. Picking another month or book, or a
 * BillSelectBean event with addTime set, re-runs the fetch; a delete rebuilds the shown rows
 * locally instead.
 */
package com.valrinix.jizhang.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.adapter.BookkeepAdapter;
import com.valrinix.jizhang.home.bean.AddBillEventBean;
import com.valrinix.jizhang.home.bean.BillSelectBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.RiseNumberTextView;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.widget.AccountBookDialog;
import com.valrinix.jizhang.widget.DetailDialog;
import com.valrinix.jizhang.widget.TimeSelectDialog;
import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：按类型统计
 */
public class BookTypeActivity extends BaseActivity<AccountPresenter> implements AccountContract.ITabView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.txt_type_tab)
    TextView txt_zb; // 账本
    @BindView(R.id.txt_time)
    TextView txt_time;  //时间
    @BindView(R.id.list_recycle_view)
    RecyclerView rvRroperty;
    @BindView(R.id.txt_month_expenditure)
    RiseNumberTextView txtMonthExpenditure;  //支出
    @BindView(R.id.txt_month_income)
    TextView txtMonthIncome; //收入
    @BindView(R.id.txt_month_balance)
    TextView txtMonthBalance; //结余
    private UserInfoService userInfoService;
    private UserInfo userInfo;
    /**
     * Copied from Constants.APP_LOGIN_TOKEN once during init and passed to every presenter call
     * here, so later changes to that constant do not reach this screen.
     */
    private String userToken;
    private int userID;

    private BookkeepAdapter mainTabFragmentAdapter;
    private AccountBookDialog accountBookDialog; // 账单底部弹出框
    /**
     * accountBookType is the book id from the "accountBookType" extra, defaulting to 1, and is
     * replaced by the book dialog; it goes with every list fetch and to AddBillActivity.
     */
    private int year, accountBookType;
    private int month;
    /**
     * Raw cached book-list JSON, parsed here for the label and also passed unparsed to
     * AccountBookDialog.
     */
    private String value;
    /**
     * Month padded to two digits, e.g. 3 gives "03" and 11 gives "11"; used both in the title and
     * in the date range sent to the server.
     */
    private String monthDay;
    private DetailDialog detailDialog;  //弹框
    private List<BookTypeListInfo> listInfo = new ArrayList<>();
    private int position;
    /**
     * Id of the bill whose delete was last requested; getDelAccountSuccess drops the row with this
     * id.
     */
    private int billId;
    private List<BillListInfo> billListInfoList;

    /**
     * Read only during init to get the current year and month.
     */
    private Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.book_type_layout;
    }

    @Override
    protected void initEventAndData() {
        //注册EventBus
        EventBus.getDefault().register(this);

        //获取当前的登录的信息
        userInfoService = new UserInfoService();
        userInfo = userInfoService.getCurrentUserInfo();
        // The presenter must exist before updateTime runs at the end of this method.
        presenter = new AccountPresenter(this);
        // Falls back to the stored JSON when there is no current user record, its token is empty
        // or its id is 0; the parsed user is written back to the database. If the preference is
        // also empty, the Constants keep whatever values they already had.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken()) || userInfo.getId() == 0) {
            //从本地拿到token和账号ID
            String jz_json = (String) SharePreferenceUtils.get(BookTypeActivity.this, "jz_user", "");
            if (!TextUtils.isEmpty(jz_json)) {
                userInfo = gson.fromJson(jz_json, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                //数据库更新
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        } else {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        }
        // Snapshot of the login values after either branch above has run.
        userToken = Constants.APP_LOGIN_TOKEN;
        userID = Constants.APP_LOGIN_ID;

        accountBookType = getIntent().getIntExtra("accountBookType", 1);
        value = (String) SharePreferenceUtils.get(BookTypeActivity.this, "sp_account_list", "");
        if (!StringUtils.isEmpty(value)) {
            //第一步：声明一个Gson对象
            Gson gson = new Gson();
            //第二步：调用Gson对象的fromJson（）进行转化操作
            //参数1：json数据
            //参数2：解析到内存的目标类型
            listInfo = (gson.fromJson(value, new TypeToken<List<BookTypeListInfo>>() {
            }.getType()));

            if (!listInfo.isEmpty()) {
                for (BookTypeListInfo info : listInfo) {
                    // The first book whose typeId matches sets the label; if none matches, the
                    // label keeps the layout's text.
                    if (accountBookType == info.getTypeId()) {
                        txt_zb.setText(info.getName());  //显示账本名称
                        break;  // 如果找到了，可以提前退出循环
                    }
                }
            }
        }

        year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reads 0 and becomes month 1, monthDay "01", and
        // a title of year followed by "年01月".
        month = ca.get(Calendar.MONTH) + 1;
        monthDay = month >= 10 ? String.valueOf(month) : "0" + month;
        txt_time.setText(year + "年" + monthDay + "月");

        // The adapter starts without data and receives rows only through replaceData; the footer
        // view is added once here and stays across reloads.
        mainTabFragmentAdapter = new BookkeepAdapter(null);
        mainTabFragmentAdapter.setOnItemChildClickListener(this);
        mainTabFragmentAdapter.setOnItemClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.main_list_footer_view_layout, null);
        mainTabFragmentAdapter.addFooterView(view);
        rvRroperty.setLayoutManager(new LinearLayoutManager(BookTypeActivity.this, LinearLayoutManager.VERTICAL, false));
        rvRroperty.setAdapter(mainTabFragmentAdapter);
        // Initial fetch for the current book and month.
        updateTime(String.valueOf(year), monthDay);
    }

    //时间更新
    private void updateTime(String year, String month) {

        // For month "02" this builds "<year>-02-01" and "<year>-02-31 23:59:59"; the end always
        // uses day 31 and both strings are sent as built.
        String startDate = year + "-" + month + "-01";
        String endDate = year + "-" + month + "-31 23:59:59";
        // The result comes back through getAccountListSuccess or getAccountListFailed.
        presenter.fetchAccountBookTypeList(userToken, startDate, endDate, accountBookType);


    }


    @OnClick({R.id.img_back, R.id.txt_type_tab, R.id.img_calendar, R.id.layout_time, R.id.tv_add})
    public void onViewClicked(View view) {
        // The calendar icon and the time layout share one case and open the same month picker.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.layout_time://时间选择
                new TimeSelectDialog(BookTypeActivity.this, year, month, 0, false, new TimeSelectDialog.DetailInterFace() {
                    @Override
                    public void selectTime(int y, int m, int d) {
                        // State is updated before the fetch, so later reloads triggered by events
                        // also use the picked month.
                        year = y;
                        month = m;
                        monthDay = month >= 10 ? String.valueOf(month) : "0" + month;
                        txt_time.setText(year + "年" + monthDay + "月");
                        updateTime(String.valueOf(year), monthDay);
                    }

                }).show();
                break;
            case R.id.txt_type_tab://账本选择
                // The dialog receives the current book id and the raw cached JSON; a pick switches
                // the book and label, then reloads the same month.
                accountBookDialog = new AccountBookDialog(activity, accountBookType, value, new AccountBookDialog.DetailInterFace() {
                    @Override
                    public void openDeposit(int accountBookType1, String name) {
                        accountBookType = accountBookType1;
                        txt_zb.setText(name);
                        updateTime(String.valueOf(year), monthDay);
                        accountBookDialog.dismiss();
                    }
                });
                accountBookDialog.show();
                break;
            case R.id.tv_add:
                //跳转记账页面
                startActivity(new Intent(this, AddBillActivity.class).putExtra("accountBookType", accountBookType));
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        BillListInfo billListInfo = (BillListInfo) adapter.getItem(position);
        // Only bill rows (type 0) open the detail dialog; header and footer rows are ignored.
        if (billListInfo.getItemType() == 0) {
            detailDialog = new DetailDialog(activity, billListInfo, new DetailDialog.DetailInterFace() {
                @Override
                public void interfaceModify() {
                    // Edit hands the whole bill object to AddBillActivity.
                    startActivity(new Intent(BookTypeActivity.this, AddBillActivity.class).putExtra("billListInfo", billListInfo));
                    detailDialog.dismiss();
                }

                @Override
                public void interfaceDel() {

                    // The id is stored before the request so the success callback knows which row
                    // to remove.
                    billId = billListInfo.getId();
                    presenter.fetchDelAccount(userToken, billListInfo.getId());
                    detailDialog.dismiss();
                }
            });
            detailDialog.show();
        }

    }

    @Override
    public void requestSuccess(HttpResponse response) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void getAccountListSuccess(List<BillListInfo> billListInfoList) {
        // Totals are reset first, so an empty month never keeps the previous month's figures.
        txtMonthExpenditure.setText("¥ 0");
        txtMonthIncome.setText("¥ 0");
        txtMonthBalance.setText("¥ 0");

        this.billListInfoList = billListInfoList;
        // An empty result only clears the list; the totals stay at zero from the lines above.
        if (this.billListInfoList.isEmpty()) {
            this.billListInfoList = new ArrayList<>();
            mainTabFragmentAdapter.replaceData(this.billListInfoList);
            return;
        }
        initList(billListInfoList);

    }

    @Override
    public void requestTokenInvalid() {

    }

    @Override
    public void getAccountListFailed(int code) {
        // Only code 10010 is handled, as an expired token: a toast is shown and LoginActivity
        // opens on top of this screen. Other codes are ignored.
        if (code == 10010) {
            //Token过期
            ToastUtil.shortShow(this, "请重新登录~~");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeListInfoList) {

    }

    @Override
    public void getSaveAccountSuccess() {

    }

    @Override
    public void getSaveAccountFailed() {

    }

    @Override
    public void getAccountTypeEditSuccess() {

    }

    @Override
    public void getAccountTypeEditFailed() {

    }

    @Override
    public void getBookTypeEditSuccess() {

    }

    @Override
    public void getBookTypeEditFailed() {

    }

    @Override
    public void getUpdateAccountSuccess() {

    }

    @Override
    public void getUpdateAccountFailed() {

    }

    @Override
    public void getAccountStaSuccess(AccountStaBean accountStaBean) {

    }

    @Override
    public void getAccountStaFailed() {

    }

    @Override
    public void getAccountListTwoSuccess(List<BillListInfo> billListInfo) {

    }

    @Override
    public void getAccountListTwoFailed() {

    }

    @Override
    public void getAccountBudgetSuccess(BudgetInfoBean budgetInfoBean) {

    }

    @Override
    public void getAccountBudgetFailed() {

    }

    @Override
    public void getDelAccountSuccess() {
        ToastUtil.show(this, "删除成功");
        //修改首页的账本
        AddBillEventBean addBillEventBean = new AddBillEventBean(true);
        EventBus.getDefault().post(addBillEventBean);
        BillSelectBean billSelectBean = new BillSelectBean();
        billSelectBean.setDel(true);
        EventBus.getDefault().post(billSelectBean);
        List<BillListInfo> billListInfos = new ArrayList<>();
        // Keeps only bill rows other than the deleted id; header and footer rows are dropped
        // because initList recreates them. No new request is made.
        for (BillListInfo bean : mainTabFragmentAdapter.getData()) {
            if (bean.getItemType() == 0) {
                if (bean.getId() != billId) {
                    billListInfos.add(bean);
                }

            }
        }
        initList(billListInfos);
    }

    @Override
    public void getDelAccountFailed() {
        ToastUtil.show(this, "删除失败");

    }

    private void initList(List<BillListInfo> billListInfoList) {
        double dayIncomeMoney = 0;
        double dayExpandMoney = 0;
        double monthIncome = 0;
        double monthExpand = 0;
        // With nothing to show, the adapter is cleared and all three totals read zero.
        if (billListInfoList.isEmpty()) {
            List<BillListInfo> billListInfo = new ArrayList<>();
            mainTabFragmentAdapter.replaceData(billListInfo);
            txtMonthExpenditure.setText("¥ 0");
            txtMonthIncome.setText("¥ 0");
            txtMonthBalance.setText("¥ 0");
            return;
        }

        // Sorted newest first in place, so the caller's list is reordered too.
        billListInfoList = invertOrderList(billListInfoList);
        List<BillListInfo> list = new ArrayList<>();
        // Grouping compares the createTime strings of neighbours: createTimes A, A, B give [header
        // A, A, A, footer, header B, B, footer]. Each header copies the createTime of the bill
        // that follows it.
        for (int i = 0; i < billListInfoList.size(); i++) {
            //相同，移动到一个位置
            if (i == 0) {
                BillListInfo info = new BillListInfo();
                String createTime = billListInfoList.get(i).getCreateTime();
                info.setCreateTime(createTime);
                info.setItemType(1);  //头布局
                list.add(info);
            }
            list.add(billListInfoList.get(i));
            if (i != billListInfoList.size() - 1) {
                if (!billListInfoList.get(i).getCreateTime().equals(billListInfoList.get(i + 1).getCreateTime())) {
                    BillListInfo info = new BillListInfo();
                    info.setItemType(2); //尾部
                    list.add(info);

                    String dateTime = billListInfoList.get(i + 1).getCreateTime();
                    BillListInfo info1 = new BillListInfo();
                    info1.setCreateTime(dateTime);
                    info1.setItemType(1);
                    list.add(info1);

                }
            }
            if (i == billListInfoList.size() - 1) {
                BillListInfo info = new BillListInfo();
                info.setItemType(2); //尾部
                list.add(info);
            }
        }


        // Second pass: a costStats of 1 counts as income and any other value as expense. Each
        // footer takes the sums since the previous footer, then the day sums reset. Example: a day
        // with income 50 and expenses 20 and 30 gives that footer income 50.0 and expense 50.0,
        // while the month totals keep accumulating.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 0) {
                if (list.get(i).getCostStats() == 1) {
                    //收入
                    monthIncome += list.get(i).getAmount();
                    dayIncomeMoney += list.get(i).getAmount();
                } else {//支出

                    monthExpand += list.get(i).getAmount();

                    dayExpandMoney += list.get(i).getAmount();

                }

            } else if (list.get(i).getItemType() == 2) {
                list.get(i).setDayIncomeMoney(dayIncomeMoney);
                list.get(i).setDayExpenditureMoney(dayExpandMoney);
                dayIncomeMoney = 0;
                dayExpandMoney = 0;

            }

        }


        // Formatted with two decimals, e.g. 1234.5 shows "¥ 1234.50"; the balance is income minus
        // expense and shows a minus sign when expense is larger, e.g. "¥ -20.00".
        txtMonthExpenditure.setText("¥ " + String.format("%.2f", monthExpand));
        txtMonthIncome.setText("¥ " + String.format("%.2f", monthIncome));
        txtMonthBalance.setText("¥ " + String.format("%.2f", (monthIncome - monthExpand)));


        if (!list.isEmpty()) {
            mainTabFragmentAdapter.replaceData(list);
        } else {
            mainTabFragmentAdapter.loadMoreComplete();
            mainTabFragmentAdapter.setEnableLoadMore(false);
        }


    }


    /**
     * Delivered on the main thread, so it can safely trigger UI work; only addTime reloads the
     * current book and month.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(BillSelectBean billSelectBean) {
        if (billSelectBean.isAddTime()) {
            updateTime(String.valueOf(year), monthDay);
        }
    }

    //按日期从新到旧排序
    private List<BillListInfo> invertOrderList(List<BillListInfo> billListInfos) {
        // The sort swaps element i with any later element whose date is newer, so the list ends in
        // descending date order. Each comparison parses both createTimes with "yyyy.MM.dd" from
        // the start of the string, giving n·(n−1) parses in total.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        BillListInfo temp = new BillListInfo();
        for (int i = 0; i < billListInfos.size() - 1; i++) {
            for (int j = i + 1; j < billListInfos.size(); j++) {
                ParsePosition pos1 = new ParsePosition(0);
                ParsePosition pos2 = new ParsePosition(0);
                Date date1 = simpleDateFormat.parse(billListInfos.get(i).getCreateTime(), pos1);
                Date date2 = simpleDateFormat.parse(billListInfos.get(j).getCreateTime(), pos2);
                if (date1.before(date2)) {
                    temp = billListInfos.get(i);
                    billListInfos.set(i, billListInfos.get(j));
                    billListInfos.set(j, temp);
                }
            }
        }
        return billListInfos;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onResume(this);
        // Each resume also logs an analytics event named "BookTypeActivity"; onPause closes the
        // page session.
        MobclickAgent.onEvent(this, "BookTypeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
