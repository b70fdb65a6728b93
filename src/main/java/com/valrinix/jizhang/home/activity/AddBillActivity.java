/*
 * Screen for entering a new bill, or editing one passed in as the "billListInfo" extra. An expense
 * and an income category fragment are switched by a radio group. A category picked in either
 * arrives as a BillSelectBean over EventBus and sets imgTag, imgIconTag, costType and costStats.
 * Saving checks the amount and category, fills a BillListInfo with the chosen date and calls
 * AccountPresenter to save or update. The success callback posts events and closes the screen,
 * while a failure hides the dialog and shows a toast.
 */
package com.valrinix.jizhang.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.Fragment.AddBillFragment;
import com.valrinix.jizhang.home.bean.AddBillEventBean;
import com.valrinix.jizhang.home.bean.BillSelectBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.TimeUtil;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.widget.TimeSelectDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 记一笔；带 billListInfo 时修改该账单
 */
public class AddBillActivity extends BaseActivity<AccountPresenter> implements AccountContract.ITabView {
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.edit_remark)
    EditText editRemark;

    /**
     * Both fragments are added once and then only shown or hidden, so each keeps its state while
     * the user switches tabs.
     */
    private Fragment expenseFragment, incomeFragment;
    /**
     * Non-null only when editing; save() then reuses this same object and calls update instead of
     * save.
     */
    private BillListInfo billListInfo;
    private String userToken;
    /**
     * month is 1-based here, so March is 3, and save() converts it back to Calendar's 0-based
     * month.
     */
    private int accountBookType, year, month, day;
    private String imgTag, imgIconTag; // 选中的分类
    /**
     * costStats 1 is income and 2 is expense, as the radio check and userEventBus use them. It
     * stays 0 for a new bill until a category is picked.
     */
    private int costStats, costType;

    @Override
    protected int getLayoutId() {
        return R.layout.add_bill_layout;
    }

    @Override
    protected void initEventAndData() {
        ((App) getApplication()).add(this);
        EventBus.getDefault().register(this);
        presenter = new AccountPresenter(this);
        UserInfoService userInfoService = new UserInfoService();
        UserInfo userInfo = userInfoService.getCurrentUserInfo();
        // Same login fallback as the book list: without a stored token and id, the "jz_user" JSON
        // from preferences is parsed, stored in Constants and saved back.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken()) || userInfo.getId() == 0) {
            String jz_json = (String) SharePreferenceUtils.get(this, "jz_user", "");
            if (!TextUtils.isEmpty(jz_json)) {
                userInfo = new Gson().fromJson(jz_json, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        } else {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        }
        userToken = Constants.APP_LOGIN_TOKEN;

        // Defaults to book type 1 when the caller passes none; an edited bill's own book type
        // replaces it below.
        accountBookType = getIntent().getIntExtra("accountBookType", 1);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        billListInfo = (BillListInfo) getIntent().getSerializableExtra("billListInfo");
        if (billListInfo != null) {
            // 日期取 createTime "yyyy.MM.dd"
            accountBookType = billListInfo.getAccountBookType();
            imgTag = billListInfo.getImgTag();
            imgIconTag = billListInfo.getImgIconTag();
            costStats = billListInfo.getCostStats();
            costType = billListInfo.getCostType();
            // "0.##" drops trailing zeros, so 12.50 shows as 12.5 and 30.0 as 30.
            editAmount.setText(new DecimalFormat("0.##").format(billListInfo.getAmount()));
            editRemark.setText(billListInfo.getRemark());
            // The dot is escaped because split takes a regex, where a bare dot matches any
            // character. The three parts give year, month and day in order.
            String[] ymd = billListInfo.getCreateTime().split("\\.");
            year = Integer.parseInt(ymd[0]);
            month = Integer.parseInt(ymd[1]);
            day = Integer.parseInt(ymd[2]);
        }
        // Only the fragment matching costStats receives imgTag as its third argument: an expense
        // bill (2) passes it to the expense fragment and null to the income one. For a new bill,
        // costStats is 0 and both receive null.
        expenseFragment = AddBillFragment.newInstance("支出", 1, costStats == 2 ? imgTag : null);
        incomeFragment = AddBillFragment.newInstance("收入", 2, costStats == 1 ? imgTag : null);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, expenseFragment).add(R.id.fl_content, incomeFragment).commit();
        // Shows the checked side and hides the other; any id other than rb_income shows expenses.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            MobclickAgent.onEvent(this, "add_bill_tab");
            boolean income = checkedId == R.id.rb_income;
            getSupportFragmentManager().beginTransaction()
                    .show(income ? incomeFragment : expenseFragment).hide(income ? expenseFragment : incomeFragment).commit();
        });
        // The listener is set first so this initial check can drive the show/hide. costStats 1
        // opens on income; anything else, including 0 for a new bill, opens on expense.
        rgType.check(costStats == 1 ? R.id.rb_income : R.id.rb_expense);
        // Numbers are unpadded, so month 3 shows as 3, not 03.
        txtDate.setText(year + "年" + month + "月" + day + "日");
    }

    // 分类 type 1 支出即 costStats 2，type 2 收入即 costStats 1
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(BillSelectBean intentEvent) {
        // The last event wins: picking a category in the other tab replaces the earlier choice and
        // its costStats.
        imgTag = intentEvent.getModelName();
        imgIconTag = intentEvent.getSelecticon();
        costType = intentEvent.getModelId();
        // Category type 1 gives costStats 2, and every other type gives 1.
        costStats = intentEvent.getType() == 1 ? 2 : 1;
    }

    @OnClick({R.id.txt_date, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_date:
                MobclickAgent.onEvent(this, "add_bill_time");
                // The dialog opens on the current date fields; its callback writes the picked date
                // back and refreshes the label.
                new TimeSelectDialog(this, year, month, day, true, (year1, month1, day1) -> {
                    year = year1;
                    month = month1;
                    day = day1;
                    txtDate.setText(year + "年" + month + "月" + day + "日");
                }).show();
                break;
            case R.id.btn_save:
                MobclickAgent.onEvent(this, "add_bill_save");
                save();
                break;
        }
    }

    private void save() {
        double amount;
        try {
            // "12.5" parses to 12.5, while empty text or "abc" throws and becomes 0, which the
            // check below turns into the amount prompt.
            amount = Double.parseDouble(editAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.shortShow(this, "请输入金额");
            return;
        }
        // Whitespace-only tags also count as missing here.
        if (StringUtils.isEmpty(imgTag)) {
            ToastUtil.shortShow(this, "请选择分类");
            return;
        }
        // When editing, the passed-in bill is changed in place, so its other fields go to the
        // update call unchanged.
        BillListInfo bill = billListInfo == null ? new BillListInfo() : billListInfo;
        bill.setAmount(amount);
        bill.setCostStats(costStats);
        bill.setImgTag(imgTag);
        bill.setImgIconTag(imgIconTag);
        bill.setCostType(costType);
        bill.setRemark(editRemark.getText().toString().trim());
        // set(year, month - 1, day) changes only the date fields, so the time of day is the moment
        // of saving. The text layout comes from TimeUtil.dateFormatYMDHMS.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        bill.setCreateTime(new SimpleDateFormat(TimeUtil.dateFormatYMDHMS).format(calendar.getTime()));
        bill.setAccountBookType(accountBookType);
        // The dialog opened here is closed in each of the four save and update callbacks below.
        showProgress();
        if (billListInfo == null) {
            presenter.fetchSaveAccount(userToken, bill);
        } else {
            presenter.fetchUpdateAccount(userToken, bill);
        }
    }

    private void saved() {
        hideProgress();
        // Both events are posted for other subscribers to react to the change. This activity stays
        // registered until onDestroy, so its own userEventBus also receives this BillSelectBean
        // just before finish().
        BillSelectBean billSelectBean = new BillSelectBean();
        billSelectBean.setAddTime(true);
        EventBus.getDefault().post(billSelectBean);
        EventBus.getDefault().post(new AddBillEventBean(true));
        finish();
    }

    @Override
    public void getSaveAccountSuccess() {
        saved();
    }

    @Override
    public void getSaveAccountFailed() {
        // The screen stays open with the entered values, so saving can be tried again.
        hideProgress();
        ToastUtil.shortShow(this, "保存失败");
    }

    @Override
    public void getUpdateAccountSuccess() {
        saved();
    }

    @Override
    public void getUpdateAccountFailed() {
        hideProgress();
        ToastUtil.shortShow(this, "修改失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callbacks for the presenter's other requests are unused on this screen.
     */
    @Override
    public void getAccountListSuccess(List<BillListInfo> billListInfoList) {
    }

    @Override
    public void getAccountListFailed(int code) {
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
    public void requestSuccess(HttpResponse data) {
    }

    @Override
    public void requestFail(HttpError error) {
    }

    @Override
    public void requestTokenInvalid() {
    }
}
