/*
 * Runs a bookkeeping screen. On start it resolves the login token and user id, seeds default
 * expense and income categories once per user, and asks AccountPresenter for the book list and for
 * the bills of the shown month in the selected book. Results come back through the ITabView
 * callbacks, which fill a horizontal book strip and a sticky-header bill list and compute the
 * month totals. The shared year, month, accountBookType and mPosition fields drive every reload.
 * Reloads are triggered by book taps, the month picker, bill deletion and EventBus events, which
 * are received between registration in initEventAndData and unregistration in onDestroyView.
 */
package com.valrinix.jizhang.home.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.greendao.Type;
import com.valrinix.jizhang.greendao.gen.TypeDao;
import com.valrinix.jizhang.home.activity.AddBillActivity;
import com.valrinix.jizhang.home.activity.CalendarActivity;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.home.activity.SayMainActivity;
import com.valrinix.jizhang.home.adapter.AccountAdapter;
import com.valrinix.jizhang.home.adapter.BillAdapter;
import com.valrinix.jizhang.home.bean.AddBillEventBean;
import com.valrinix.jizhang.home.bean.BillSelectBean;
import com.valrinix.jizhang.home.bean.UpdateAccountBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.deposit.activity.DepositActivity;
import com.valrinix.jizhang.home.helper.GuideViewHelper;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.RiseNumberTextView;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.utils.UserUtils;
import com.valrinix.jizhang.widget.DepositDialog;
import com.valrinix.jizhang.widget.DetailDialog;
import com.valrinix.jizhang.widget.SpacesPersonalItemDecoration;
import com.valrinix.jizhang.widget.TimeSelectDialog;
import com.base.module.base.BaseFragment;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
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
 * 记账页面
 */

public class BookkeepFragmentTwo extends BaseFragment<AccountPresenter> implements AccountContract.ITabView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycleView_add)
    RecyclerView recycleViewAddCo;
    @BindView(R.id.txt_time_tab)
    TextView txtTimeTab;
    @BindView(R.id.txt_month_expenditure)
    RiseNumberTextView txtMonthExpenditure;
    @BindView(R.id.txt_month_income)
    TextView txtMonthIncome;
    @BindView(R.id.txt_month_balance)
    TextView txtMonthBalance;
    @BindView(R.id.list_recycle_view)
    RecyclerView listRecycleView;
    /**
     * Read once when the fragment is created and never advanced, so every reset to the "current"
     * month uses the year and month of that moment.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The year and 1-based month shown in the time tab and used for every bill request.
     */
    private int year, month;
    /**
     * position is the last tapped bill; mPosition is the index of the highlighted book in the
     * strip, starts at 0, and is reapplied whenever the book list reloads.
     */
    private int position, mPosition;
    private DepositDialog depositDialog;

    /**
     * 选择时间
     */
    private HomeActivity.TwoWheelListener mTwoWheelListener = null;
    /**
     * Sent as the book filter with every bill request; starts at 1 and is replaced by the tapped
     * book's type id.
     */
    private int accountBookType=1;  //账本分类
    private DetailDialog detailDialog;
    private BillAdapter mBillAdapter;
    private AccountAdapter accountAdapter;
    /**
     * Shared with mBillAdapter, which is built on this very instance; it is cleared and refilled
     * in place rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<BillListInfo> billListInfoList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static Fragment newInstance() {
        Fragment fragment = new BookkeepFragmentTwo();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private UserInfo userInfo;
    private UserInfoService userInfoService;

    private Gson gson = new Gson();
    private String userToken;
    private int userID;
    private String value;

    @Override
    protected void initEventAndData() {
        MobclickAgent.onEvent(getContext(), "BookkeepFragment");
        // Must stay paired with the unregister in onDestroyView, because EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
        userInfoService = new UserInfoService();
        userInfo = userInfoService.getCurrentUserInfo();//执行方法，得到UserInfo
        presenter = new AccountPresenter(this);//初始化P层

        // A stored user counts only with a non-empty token and a non-zero id. Otherwise the JSON
        // cached under "jz_user" is parsed, published to Constants and written back through
        // UserInfoService. If that cache is empty too, Constants keep whatever they already held.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())&&userInfo.getId()!=0) {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        } else {
            String userInfoStr = (String) SharePreferenceUtils.get(getContext(), "jz_user", "");
            if (!TextUtils.isEmpty(userInfoStr)) {
                userInfo= gson.fromJson(userInfoStr, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID =userInfo.getId();
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        }

        // Token and id are copied once here, so later changes to Constants do not reach this
        // fragment's requests.
        userToken=Constants.APP_LOGIN_TOKEN;
        userID=Constants.APP_LOGIN_ID;
        System.out.println("uid:-5--" + userID);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        txtTimeTab.setText(year + "年" + month + "月");

        //判断月份  10以上
        String time=null;
        // Zero-pads the month for the request dates: 3 becomes "03", while 11 stays "11".
        if (month >= 10) {
            time=String.valueOf(month);
        } else {
            time="0" + month;
        }

        createDefaultType();

        // Starts with no data; getBookTypeListSuccess fills it through replaceData.
        accountAdapter = new AccountAdapter(null);

        /**左右滑动布局管理*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycleViewAddCo.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);//dp值转px值
        recycleViewAddCo.addItemDecoration(new SpacesPersonalItemDecoration(spacingInPixels, 0));//设置间距

        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // Tapping the first book while it is already selected just re-marks it. Tapping a
                // different book clears the old highlight and marks the new one. Tapping the
                // already selected book at any other index leaves the highlight as it is. In every
                // case the tapped book's type id becomes the filter and the shown month is
                // reloaded.
                if (position==0 && mPosition == position){
                    mPosition = position;
                    BookTypeListInfo bookType=(BookTypeListInfo)adapter.getItem(position);
                    bookType.setSelect(true);
                    adapter.notifyItemChanged(position);
                }else if (mPosition != position) {
                    ((BookTypeListInfo)adapter.getItem(mPosition)).setSelect(false);
                    adapter.notifyItemChanged(mPosition);
                    mPosition = position;

                    ((BookTypeListInfo)adapter.getItem(position)).setSelect(true);
                    adapter.notifyItemChanged(position);
                }

                accountBookType=((BookTypeListInfo)adapter.getItem(position)).getTypeId();

                txtTimeTab.setText(year+"年"+month+"月");
                String monthText = month >= 10 ? String.valueOf(month) : "0" + month;
                updateTime(String.valueOf(year),monthText);
            }
        });

        recycleViewAddCo.setAdapter(accountAdapter);

        // The book strip and the bill list are requested independently; the bill request uses the
        // default accountBookType until a book is tapped.
        presenter.fetchBookTypeList(userToken);

        /**
         * 获取账本信息列表   条件：时间内的当前账本信息
         */
        updateTime(String.valueOf(year),time);

        //展示引导
        GuideViewHelper.showGuideViewOne(getContext(), R.id.float_button, R.id.img_say, R.id.img_calendar);

        initRecycleView();

    }

    private void initRecycleView() {
        /**
         * 账单信息列表
         */
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Because the adapter wraps billListInfoList itself, getAccountListSuccess only has to
        // refill that list and call notifyDataSetChanged.
        mBillAdapter = new BillAdapter(getContext(), billListInfoList);

        // The sticky headers take their grouping from mBillAdapter, so the decoration must be
        // built with the same adapter that is set on the list.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mBillAdapter);
        listRecycleView.setLayoutManager(manager);
        mBillAdapter.setOnItemClickListener(this);
        listRecycleView.setAdapter(mBillAdapter);
        listRecycleView.addItemDecoration(headersDecoration);

    }

    /**
     * Turns a year and a two-digit month into the request range: month "03" gives "<year>-03-01"
     * to "<year>-03-31 23:59:59". The end day is 31 for every month, and the current
     * accountBookType and userToken go with it.
     */
    private void updateTime(String year,String time) {

        String time1=year+"-"+time+"-01";
        String time2=year+"-"+time+"-31 23:59:59";
        presenter.fetchAccountBookTypeList(userToken,time1,time2,accountBookType);//开始日期，结束日期，范围



    }

    /**
     * Seeds the category table once per user id. If any Type row exists for UserUtils.getUid(),
     * nothing is written; otherwise the expense rows (1) and then the income rows (2) are
     * inserted.
     */
    public void createDefaultType() {
        TypeDao dao = App.getInstance().getSession().getTypeDao();
        List<Type> typeList = dao.queryBuilder().where(TypeDao.Properties.Uid.eq(UserUtils.getUid())).list();
        if (typeList != null && typeList.size() > 0) {
            return;
        }

        //支出分类
        saveTypeData(dao, 1);

        //收入分类
        saveTypeData(dao, 2);
    }

    /**
     * Type 1 reads the expense name array and any other value reads the income array. Each name's
     * array index becomes its Index and its icon suffix; for example, expense entry 2 gets
     * "ic_cost_type_2" and "ic_cost_type_select_2".
     */
    private void saveTypeData(TypeDao dao, int type) {
        String[] names;
        if (type == 1) {
            names = getResources().getStringArray(R.array.account_cost_type);
        } else {
            names = getResources().getStringArray(R.array.account_income_type);
        }

        for (int i = 0; i < names.length; i++) {
            //设置用户默认类型
            Type accountType = new Type();
            accountType.setUid(UserUtils.getUid());
            accountType.setIndex(i);
            accountType.setType(type);
            accountType.setName(names[i]);
            accountType.setIcon(type == 1 ? "ic_cost_type_".concat(String.valueOf(i)) : "ic_income_type_".concat(String.valueOf(i)));
            accountType.setSelecticon(type == 1 ? "ic_cost_type_select_".concat(String.valueOf(i)) : "ic_income_type_select_".concat(String.valueOf(i)));

            dao.insert(accountType);
        }
    }

    /**
     * Handles the four bound click targets; these ids must match the ones wired in
     * BookkeepFragmentTwo_ViewBinding.
     */
    @OnClick({R.id.img_calendar, R.id.float_button, R.id.layout_time_tab,R.id.img_say})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_say:
                MobclickAgent.onEvent(getContext(), "book_click_say");
                startActivity(new Intent(getContext(), SayMainActivity.class));
                break;
            /**
             * 选择日历
             */
            case R.id.layout_time_tab:
                MobclickAgent.onEvent(getContext(), "book_click_time");
                // The picker opens on the shown year and month.
                TimeSelectDialog timeSelectDialog = new TimeSelectDialog(getActivity(),year , month, 0, false, new TimeSelectDialog.DetailInterFace() {
                    @Override
                    public void selectTime(int year1, int month1, int day) {
                        // The outer fields are set first, so the year and month read below are the
                        // picked ones; the book filter stays unchanged.
                        BookkeepFragmentTwo.this.year = year1;
                        BookkeepFragmentTwo.this.month = month1;
                        txtTimeTab.setText(year + "年" + month + "月");
                        String time=null;
                        if (month >= 10) {
                            time=String.valueOf(month);
                        } else {
                            time="0" + month;
                        }
                        updateTime(year+"",time);

                    }
                });
                timeSelectDialog.show();
                break;

            case R.id.img_calendar:
                MobclickAgent.onEvent(getContext(), "book_click_calendar");
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;

            case R.id.float_button:
                MobclickAgent.onEvent(getContext(), "click_book");
                Intent intent = new Intent(getContext(), AddBillActivity.class);
                startActivity(intent);
                // Replaces the default activity transition with a slide-in from the bottom; it has
                // to follow startActivity directly to apply.
                getActivity().overridePendingTransition(R.anim.act_bottom_in, R.anim.bottom_silent);
                break;
        }
    }

    /**
     * 还款日界面
     */
    private void showDepositDialog() {
        depositDialog = new DepositDialog(activity, new DepositDialog.DetailInterFace() {
            @Override
            public void openDeposit(int position) {
                startActivity(new Intent(getContext(), DepositActivity.class));
                depositDialog.dismiss();
            }
        });
        depositDialog.show();
    }

    /**
     * 添加数据显示
     *
     * @param intentEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(BillSelectBean intentEvent) {
        // Only events with isAddTime set reset the view to the calendar field's month and reload
        // it; the selected book is kept.
        if (intentEvent.isAddTime()) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            txtTimeTab.setText(year + "年" + month + "月");
            //判断月份  10以上
            String time=null;
            if (month >= 10) {
                time=String.valueOf(month);
            } else {
                time="0" + month;
            }
            /**
             * 获取账本信息列表   条件：时间内的当前账本信息
             */
            updateTime(String.valueOf(year),time);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(UpdateAccountBean intentEvent) {
        // A book change elsewhere refetches the strip; getBookTypeListSuccess then reapplies the
        // highlight at mPosition.
        if (intentEvent.isUpdateAccount()) {
            presenter.fetchBookTypeList(userToken);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber registered in initEventAndData, so neither @Subscribe handler
        // runs after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        BillListInfo billListInfo = (BillListInfo) adapter.getItem(position);
        // Only items of item type 0 open the detail dialog; items of any other type do nothing.
        if (billListInfo.getItemType() == 0) {
            detailDialog = new DetailDialog(activity, billListInfo, new DetailDialog.DetailInterFace() {
                @Override
                public void interfaceModify() {
                }

                @Override
                public void interfaceDel() {
                    //删除接口
                    presenter.fetchDelAccount(userToken, billListInfo.getId());
                    // The dialog is dismissed right after the delete request is issued, without
                    // waiting for its result.
                    detailDialog.dismiss();
                }
            });
            detailDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the generated binding looks up by id.
        return R.layout.bookkeep_item_layout;
    }


    @Override
    public void getAccountListSuccess(List<BillListInfo> billListResponces) {
        // The three totals are summed from the loaded bills: costStats 1 counts as income, any
        // other value as expense.
        double monthIncome = 0;
        double monthExpand = 0;
        // An empty response yields three zero totals and an empty list.
        for (BillListInfo bill : billListResponces) {
            if (bill.getCostStats() == 1) {
                monthIncome += bill.getAmount();
            } else {
                monthExpand += bill.getAmount();
            }
        }
        // For example, a bill of 50 with costStats 1 and bills of 20 and 30 with any other value
        // give income "¥ 50.00", expense "¥ 50.00" and balance "¥ 0.00". %.2f formats with the
        // default locale.
        txtMonthExpenditure.setText("¥ "+String.format("%.2f", monthExpand));
        txtMonthIncome.setText("¥ "+String.format("%.2f", monthIncome));
        txtMonthBalance.setText("¥ "+String.format("%.2f", monthIncome - monthExpand));

        billListInfoList.clear();
        billListInfoList.addAll(billListResponces);
        if (billListInfoList != null) {
            mBillAdapter.notifyDataSetChanged();
        }

    }
    private List<BillListInfo> invertOrderList(List<BillListInfo> billListInfoList) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        BillListInfo billListInfo=new BillListInfo();
        for (int i = 0; i < billListInfoList.size() - 1; i++) {
            for (int j = i + 1; j < billListInfoList.size(); j++) {
                ParsePosition p1 = new ParsePosition(0), p2 = new ParsePosition(0);
                Date d1 = format.parse(billListInfoList.get(i).getCreateTime(), p1), d2 = format.parse(billListInfoList.get(j).getCreateTime(), p2);
                if (d1.before(d2)) {
                    billListInfo = billListInfoList.get(i);
                    billListInfoList.set(i, billListInfoList.get(j));
                    billListInfoList.set(j, billListInfo);
                }
            }
        }

        return billListInfoList;
    }
    @Override
    public void getAccountListFailed(int resultCode) {
        // Only result code 10010 is acted on, with a toast and LoginActivity; any other code
        // leaves the screen unchanged.
        if (resultCode == 10010) {
            ToastUtil.shortShow(getContext(), "请重新登录~~");
            startActivity(new Intent(getActivity(), LoginActivity.class));

        }
    }

    @Override
    public void getDelAccountSuccess() {
        ToastUtil.show(getContext(), "删除成功");
        // Posts AddBillEventBean(true) for other subscribers, then reloads the same month and book
        // so the deleted bill disappears and the totals update.
        EventBus.getDefault().post(new AddBillEventBean(true));

        //判断月份  10以上
        String time=null;
        if (month >= 10) {
            time=String.valueOf(month);
        } else {
            time="0" + month;
        }
        updateTime(String.valueOf(year), time);
    }

    @Override
    public void getDelAccountFailed() {
        ToastUtil.show(getContext(), "删除失败");
    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeListInfoList) {
        // An empty list changes nothing, so the cache and the strip keep their previous contents.
        // Otherwise the JSON is cached under "sp_account_list" before the strip is replaced.
        // mPosition must be a valid index of the new list, or the get below throws
        // IndexOutOfBoundsException.
        if (!bookTypeListInfoList.isEmpty()&&bookTypeListInfoList.size()>0){
            //对账本类型进行存储
            value = gson.toJson(bookTypeListInfoList);
            SharePreferenceUtils.put(getContext(), "sp_account_list", value);
            // The selected book stays marked after every reload.
            bookTypeListInfoList.get(mPosition).setSelect(true);
            accountAdapter.replaceData(bookTypeListInfoList);


        }
    }

    /**
     * This and the following contract callbacks have empty bodies, so their results leave the
     * screen unchanged.
     */
    @Override
    public void getSaveAccountSuccess() {

    }

    @Override
    public void getSaveAccountFailed() {

    }

    @Override
    public void getAccountStaSuccess(AccountStaBean accountStaBean) {

    }

    @Override
    public void getAccountStaFailed() {

    }

    @Override
    public void getUpdateAccountSuccess() {

    }

    @Override
    public void getUpdateAccountFailed() {

    }

    /**
     * Token expiry reported here has no effect; in this class the login redirect happens only in
     * getAccountListFailed.
     */
    @Override
    public void requestTokenInvalid() {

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
    public void getAccountBudgetSuccess(BudgetInfoBean budgetInfoBean) {

    }

    @Override
    public void getAccountBudgetFailed() {

    }

    /**
     * Only getAccountListSuccess updates the bill list and totals; this variant is ignored.
     */
    @Override
    public void getAccountListTwoSuccess(List<BillListInfo> billListResponces) {

    }

    @Override
    public void getAccountListTwoFailed() {

    }

    @Override
    public void requestSuccess(HttpResponse result) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    /**
     * Child clicks do nothing; in the shown code only the item click listener is set on
     * mBillAdapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
