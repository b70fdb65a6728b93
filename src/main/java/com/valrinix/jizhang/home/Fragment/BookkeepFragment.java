/*
 * Shows the user's account books in a three-column grid and opens BookTypeActivity for a tapped
 * book. When the view is created, it resolves the login token, first from UserInfoService and
 * otherwise from the "jz_user" JSON in shared preferences, and stores it in Constants. It then
 * asks AccountPresenter for the book list, and getBookTypeListSuccess puts the result into the
 * adapter. It also reloads the list on an UpdateAccountBean event, registering on EventBus with
 * each new view and unregistering when that view is destroyed.
 */
package com.valrinix.jizhang.home.Fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.module.base.BaseFragment;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.AddBillActivity;
import com.valrinix.jizhang.home.activity.BookTypeActivity;
import com.valrinix.jizhang.home.activity.CalendarActivity;
import com.valrinix.jizhang.home.activity.SayMainActivity;
import com.valrinix.jizhang.home.adapter.AccountBookAdapter;
import com.valrinix.jizhang.home.bean.UpdateAccountBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 账本页：用户的账本，点一个进入该账本
 */
public class BookkeepFragment extends BaseFragment<AccountPresenter> implements AccountContract.ITabView {
    /**
     * Bound from list_recycle_view; null between onDestroyView and the next bind.
     */
    @BindView(R.id.list_recycle_view)
    RecyclerView rvRroperty;
    private AccountBookAdapter accountBookAdapter;
    /**
     * Captured once in initEventAndData and reused for every later reload, including the EventBus
     * refresh.
     */
    private String userToken;

    @Override
    protected int getLayoutId() {
        return R.layout.bookkeep_layout;
    }

    @Override
    protected void initEventAndData() {
        // Registering here pairs with unregistering in onDestroyView, so each recreated view
        // registers once. EventBus throws if the same subscriber registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        UserInfoService userInfoService = new UserInfoService();
        UserInfo userInfo = userInfoService.getCurrentUserInfo();
        presenter = new AccountPresenter(this);
        // A stored user counts only with a non-empty token and a non-zero id; otherwise the
        // preferences copy is tried.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && userInfo.getId() != 0) {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        } else {
            String userInfoStr = (String) SharePreferenceUtils.get(getContext(), "jz_user", "");
            if (!TextUtils.isEmpty(userInfoStr)) {
                // The user parsed from preferences is written back through updateCurrentUserInfo,
                // so later lookups find it directly.
                userInfo = new Gson().fromJson(userInfoStr, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        }
        // If neither source has a user, this is whatever Constants already holds, which starts as
        // the empty string.
        userToken = Constants.APP_LOGIN_TOKEN;

        // Created without rows; getBookTypeListSuccess fills it once the fetch at the end returns.
        accountBookAdapter = new AccountBookAdapter(getContext(), null);
        rvRroperty.setLayoutManager(new GridLayoutManager(getContext(), 3));
        accountBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            MobclickAgent.onEvent(getContext(), "book_click_account");
            BookTypeListInfo book = (BookTypeListInfo) adapter.getItem(position);
            // The book's typeId travels as the "accountBookType" extra, the same key
            // AddBillActivity reads.
            startActivity(new Intent(getContext(), BookTypeActivity.class).putExtra("accountBookType", book.getTypeId()));
        });
        rvRroperty.setAdapter(accountBookAdapter);
        // The fetch comes after the adapter is attached, so the success callback always has an
        // adapter to fill.
        presenter.fetchBookTypeList(userToken);
    }

    @OnClick({R.id.img_calendar, R.id.float_button, R.id.img_say})
    public void onViewClicked(View view) {
        // Each button logs its own analytics event before opening its screen.
        switch (view.getId()) {
            case R.id.img_say:
                MobclickAgent.onEvent(getContext(), "book_click_say");
                startActivity(new Intent(getContext(), SayMainActivity.class));
                break;
            case R.id.img_calendar:
                MobclickAgent.onEvent(getContext(), "book_click_calendar");
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;
            case R.id.float_button:
                MobclickAgent.onEvent(getContext(), "click_book");
                startActivity(new Intent(getContext(), AddBillActivity.class));
                // Applies the slide-up entry animation right after starting the add-bill screen.
                getActivity().overridePendingTransition(R.anim.act_bottom_in, R.anim.bottom_silent);
                break;
        }
    }

    /**
     * A renamed book (AccountBookActivity) reloads the list, since this fragment stays alive behind
     * the other tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(UpdateAccountBean intentEvent) {
        // Events whose isUpdateAccount() is false are ignored.
        if (intentEvent.isUpdateAccount()) {
            presenter.fetchBookTypeList(userToken);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a destroyed view would keep receiving events, and the next
        // initEventAndData would register a second time.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeListInfoList) {
        // replaceData swaps the whole list, so a reload after a rename shows the new names instead
        // of appending duplicates.
        accountBookAdapter.replaceData(bookTypeListInfoList);
    }

    /**
     * The remaining ITabView callbacks stay empty because this screen only requests the book list.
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
