/*
 * Shows the bills of one category between two times, grouped under date headers. initEventAndData
 * restores the login into the static Constants fields, taking it from the current user or from a
 * JSON copy in shared preferences. It then reads startTime, endTime and imgTag from the intent,
 * sets up a list adapter with a footer, and asks AccountPresenter for the bills filtered by
 * imgTag. The presenter answers through getAccountListSuccess, which inserts header rows before
 * each run of bills with the same createTime. The other contract callbacks have empty bodies.
 */
package com.valrinix.jizhang.home.activity;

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
import com.valrinix.jizhang.home.adapter.HomeTabFragmentAdapter;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;
import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本的特定类型的分类的activity
 */
public class BookClassifyActivity extends BaseActivity<AccountPresenter> implements AccountContract.ITabView{

    @BindView(R.id.recycler_report)
    RecyclerView rvRroperty;
    @BindView(R.id.txt_time_tab)
    TextView txtTimeTab;

    private List<BillListInfo> listTimeInfo;
    private HomeTabFragmentAdapter mainTabFragmentAdapter;

    private UserInfoService userInfoService;
    private UserInfo userInfo;
    private String userToken;
    private int userID;
    private Gson gson = new Gson();
    private String startTime;
    private String endTime;
    private String imgTag;

    @Override
    protected int getLayoutId() {
        return R.layout.book_classify_layout;
    }

    @Override
    protected void initEventAndData() {
        userInfoService = new UserInfoService();
        userInfo = userInfoService.getCurrentUserInfo();
        presenter = new AccountPresenter(this);
        // A user counts as logged in only with a non-empty token and a non-zero id; those values
        // are written into the static Constants fields.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) &&
                userInfo.getId() != 0) {
            //有用户信息，再判断用户token及id
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        } else {
            //没有用户信息，从SharePreference尝试获取登陆记录
            String user = (String) SharePreferenceUtils.get(this, "jz_user", "");
            if (!TextUtils.isEmpty(user)) {
                userInfo = gson.fromJson(user, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                //保存用户信息
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        }
        // Read back from Constants, so when neither source has a user these keep whatever login
        // Constants already held.
        userToken = Constants.APP_LOGIN_TOKEN;
        userID = Constants.APP_LOGIN_ID;

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        imgTag = getIntent().getStringExtra("imgTag");

        // imgTag serves both as the page title and as the filter sent to the presenter.
        txtTimeTab.setText(imgTag);

        // Created with null data; rows arrive later through replaceData in getAccountListSuccess.
        mainTabFragmentAdapter = new HomeTabFragmentAdapter(null);
        View view = LayoutInflater.from(this).inflate(R.layout.main_list_footer_view_layout, null);
        mainTabFragmentAdapter.addFooterView(view);

        rvRroperty.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        rvRroperty.setAdapter(mainTabFragmentAdapter);

        // Checking userInfo as well as the token keeps a token left in Constants by an earlier
        // login from triggering a fetch when no user was found here.
        if (userInfo == null || TextUtils.isEmpty(userToken)) {
            //不获取本页的内容
            return;
        }
        //按类型获取账单列表
        presenter.fetchAccountListImgType(userToken,startTime,endTime,imgTag);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void getAccountListSuccess(List<BillListInfo> list) {
        listTimeInfo = list;
        // An empty response replaces the shown rows with a fresh empty list rather than keeping
        // earlier ones.
        if (listTimeInfo.isEmpty()) {
            listTimeInfo = new ArrayList<>();
            mainTabFragmentAdapter.replaceData(listTimeInfo);
            return;
        }
        List<BillListInfo> itemList = new ArrayList<>();
        // Header rows have itemType 1 and carry only a createTime. Only neighbours are compared:
        // times A, A, B give [head A, A, A, head B, B], while A, B, A give three headers because
        // the second A does not follow the first.
        for (int i = 0; i < listTimeInfo.size(); i++) {
            //分组头补充
            if (i == 0) {
                BillListInfo billListInfoTop = listTimeInfo.get(0);
                BillListInfo headInfo = new BillListInfo();
                headInfo.setCreateTime(billListInfoTop.getCreateTime());
                headInfo.setItemType(1);
                itemList.add(headInfo);
            }
            BillListInfo billListInfo = listTimeInfo.get(i);
            //插入正常数据
            itemList.add(billListInfo);
            //下一条数据的创建时间不同时，在其前加入一个分组头
            if (i < listTimeInfo.size() - 1) {
                BillListInfo billListInfoNext = listTimeInfo.get(i + 1);
                if (!billListInfo.getCreateTime().equals(billListInfoNext.getCreateTime())) {
                    BillListInfo headInfo = new BillListInfo();
                    headInfo.setCreateTime(billListInfoNext.getCreateTime());
                    headInfo.setItemType(1);
                    itemList.add(headInfo);
                }
            }
        }
        // Any non-empty input yields at least one header and one bill here, so the list is
        // replaced with the grouped rows.
        if (!itemList.isEmpty()) {
            mainTabFragmentAdapter.replaceData(itemList);
        } else {
            mainTabFragmentAdapter.loadMoreComplete();
            mainTabFragmentAdapter.setEnableLoadMore(false);
        }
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

    @Override
    public void getAccountBudgetSuccess(BudgetInfoBean bean) {

    }

    @Override
    public void getAccountListFailed(int code) {

    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> list) {

    }

    @Override
    public void getAccountListTwoSuccess(List<BillListInfo> list) {

    }

    @Override
    public void getAccountStaSuccess(AccountStaBean bean) {

    }

    @Override
    public void getSaveAccountSuccess() {

    }

    @Override
    public void getBookTypeEditSuccess() {

    }

    @Override
    public void getAccountTypeEditSuccess() {

    }

    @Override
    public void getDelAccountSuccess() {

    }

    @Override
    public void getUpdateAccountSuccess() {

    }

    @Override
    public void getAccountBudgetFailed() {

    }

    @Override
    public void getAccountListTwoFailed() {

    }

    @Override
    public void getAccountStaFailed() {

    }

    @Override
    public void getSaveAccountFailed() {

    }

    @Override
    public void getBookTypeEditFailed() {

    }

    @Override
    public void getAccountTypeEditFailed() {

    }

    @Override
    public void getDelAccountFailed() {

    }

    @Override
    public void getUpdateAccountFailed() {

    }
}
