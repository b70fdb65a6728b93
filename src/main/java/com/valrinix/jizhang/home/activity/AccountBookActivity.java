/*
 * Shows the user's account books in a three-column grid and lets each one be renamed. On start it
 * finds the login token and id, first from the current user service and otherwise from the
 * "jz_user" JSON in shared preferences, stores them in Constants, and asks the presenter for the
 * book list, which arrives through getBookTypeListSuccess. Tapping a book opens an edit dialog
 * whose callback sends an edit request. getBookTypeEditSuccess then renames the tapped item in
 * place, posts an update event and closes the dialog. It reads the position, item, name and dialog
 * that the tap and the dialog callback stored in fields, so each edit result belongs to the most
 * recent tap.
 */
package com.valrinix.jizhang.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.adapter.AccountBookAdapter;
import com.valrinix.jizhang.home.bean.UpdateAccountBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeEditInfo;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.widget.AccountBookEditDialog;
import com.base.module.base.BaseActivity;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountBookActivity extends BaseActivity<AccountPresenter> implements AccountContract.ITabView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Used here only to parse the user JSON kept in shared preferences.
     */
    private Gson gson = new Gson();
    @BindView(R.id.recycler_report)
    RecyclerView recyclerView;
    @BindView(R.id.rlExpress)
    RelativeLayout rlExpress;
    private String userToken;
    private int userID;
    private UserInfo userInfo;
    private UserInfoService userInfoService;

    private AccountBookAdapter accountBookAdapter;
    /**
     * mName, mPosition, bookTypeListInfo and accountBookEditDialog are written on tap or submit
     * and read by getBookTypeEditSuccess; each new tap overwrites them.
     */
    private String mName;
    private int mPosition;
    private BookTypeListInfo bookTypeListInfo;
    private AccountBookEditDialog accountBookEditDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.account_book_layout;
    }

    @Override
    protected void initEventAndData() {
        ((App) getApplication()).add(this);
        userInfoService = new UserInfoService();
        userInfo = userInfoService.getCurrentUserInfo();

        presenter = new AccountPresenter(this);

        // A current user counts only when it has a non-empty token and a non-zero id; anything
        // else falls back to the stored JSON.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && userInfo.getId() != 0) {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        } else {
            // The default "" means nothing is stored, in which case the JSON is not parsed at all.
            String json = (String) SharePreferenceUtils.get(this, "jz_user", "");
            if (!TextUtils.isEmpty(json)) {
                userInfo = gson.fromJson(json, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                // Writes the parsed user back so later getCurrentUserInfo calls find it without
                // reading preferences again.
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        }
        // If neither source gives a user, these take whatever Constants already held.
        userToken = Constants.APP_LOGIN_TOKEN;
        userID = Constants.APP_LOGIN_ID;

        // The list comes back through getBookTypeListSuccess, which fills the adapter created
        // below.
        presenter.fetchBookTypeList(userToken);

        // Starts with no data; replaceData in the list callback supplies the items.
        accountBookAdapter = new AccountBookAdapter(activity, null);
        // Span count 3 lays books out three per row, so item 4 starts the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        accountBookAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(accountBookAdapter);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSuccess(HttpResponse bean) {

    }

    @Override
    public void requestTokenInvalid() {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void getAccountTypeEditSuccess() {

    }

    @Override
    public void getAccountTypeEditFailed() {

    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeList) {
        // An empty result leaves the grid as it was instead of clearing it.
        if (!bookTypeList.isEmpty()) {
            if (bookTypeList.size() > 0) {
                accountBookAdapter.replaceData(bookTypeList);
            }
        }
    }

    @Override
    public void getBookTypeEditSuccess() {
        // The true flag tells EventBus subscribers that a book changed.
        UpdateAccountBean updateAccountBean = new UpdateAccountBean(true);
        EventBus.getDefault().post(updateAccountBean);
        ToastUtil.shortShow(this, "修改成功");
        // Applies the submitted name to the local item and redraws only that cell instead of
        // fetching the list again.
        bookTypeListInfo.setName(mName);
        accountBookAdapter.notifyItemChanged(mPosition);
        accountBookEditDialog.dismiss();
    }

    @Override
    public void getBookTypeEditFailed() {
        // The dialog stays open here, so the user can retry without tapping again.
        ToastUtil.shortShow(this, "修改账本名称失败");
    }

    @Override
    public void getAccountListSuccess(List<BillListInfo> billListInfoList) {

    }

    @Override
    public void getAccountListFailed(int code) {

    }

    @Override
    public void getAccountStaSuccess(AccountStaBean accountStaBean) {

    }

    @Override
    public void getAccountStaFailed() {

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
    public void getAccountBudgetSuccess(BudgetInfoBean budgetInfoBean) {

    }

    @Override
    public void getAccountBudgetFailed() {

    }

    @Override
    public void getAccountListTwoSuccess(List<BillListInfo> billListInfoList) {

    }

    @Override
    public void getAccountListTwoFailed() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored so getBookTypeEditSuccess can redraw the right cell, such as position 2 for the
        // third book.
        mPosition = position;
        bookTypeListInfo = (BookTypeListInfo) adapter.getItem(position);
        // The dialog gets the book's current type id and name; its callback hands back the id and
        // the entered name.
        accountBookEditDialog = new AccountBookEditDialog(this, bookTypeListInfo.getTypeId(), bookTypeListInfo.getName(), new AccountBookEditDialog.DetailInterFace() {
            @Override
            public void openDeposit(int id, String bookName) {
                // Saved so the success callback can apply the name without the server echoing it.
                mName = bookName;
                BookTypeEditInfo bookTypeEditInfo = new BookTypeEditInfo();
                bookTypeEditInfo.setTypeId(id);
                bookTypeEditInfo.setName(bookName);
                // The result arrives through getBookTypeEditSuccess or getBookTypeEditFailed.
                presenter.fetchBookTypeEdit(userToken, bookTypeEditInfo);
            }
        });
        accountBookEditDialog.show();
    }
}
