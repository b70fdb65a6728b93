/*
 * Sends the account screen's requests through HttpClient.post and turns each outcome into a call
 * on the view contract. The three filtered bill-list queries share fetchList, which posts the same
 * endpoint with a different body map and reports to one success and one failure callback.
 * fetchAccountListTwo repeats that request with its own callbacks, so two lists can load without
 * sharing handlers. For save, update, delete and book edit, the reply body is ignored and only
 * success or failure is reported.
 */
package com.valrinix.jizhang.home.present;

import com.base.module.http.HttpClient;
import com.google.gson.reflect.TypeToken;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.BookTypeEditInfo;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.contract.AccountContract;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class AccountPresenter {
    /**
     * Built once and shared by both bill-list requests; it describes the reply as a list of
     * BillListInfo.
     */
    private static final Type BILL_LIST = new TypeToken<List<BillListInfo>>() {
    }.getType();
    private final AccountContract.ITabView view;

    public AccountPresenter(AccountContract.ITabView view) {
        this.view = view;
    }

    /**
     * A failed book-list request is dropped, and the view hears nothing.
     */
    public void fetchBookTypeList(String token) {
        HttpClient.post("book/list", token, null, new TypeToken<List<BookTypeListInfo>>() {
        }.getType(), view::getBookTypeListSuccess, error -> {
        });
    }

    public void fetchBookTypeEdit(String token, BookTypeEditInfo bookTypeEditInfo) {
        HttpClient.post("book/edit", token, bookTypeEditInfo, null, data -> view.getBookTypeEditSuccess(), error -> view.getBookTypeEditFailed());
    }

    /**
     * 时间范围内某个账本的账单
     */
    public void fetchAccountBookTypeList(String token, String startTime, String endTime, int accountBookType) {
        // Map.of rejects null values, so a null time, type or tag throws NullPointerException
        // before any request is sent.
        fetchList(token, Map.of("startTime", startTime, "endTime", endTime, "accountBookType", accountBookType));
    }

    public void fetchAccountList(String token, String startTime, String endTime) {
        fetchList(token, Map.of("startTime", startTime, "endTime", endTime));
    }

    /**
     * 时间范围内某个分类的账单
     */
    public void fetchAccountListImgType(String token, String startTime, String endTime, String imgTag) {
        fetchList(token, Map.of("startTime", startTime, "endTime", endTime, "imgTag", imgTag));
    }

    private void fetchList(String token, Map<String, Object> body) {
        // This failure callback receives the error code; every other failure callback in this
        // class gets no details.
        HttpClient.post("bill/list", token, body, BILL_LIST, view::getAccountListSuccess, error -> view.getAccountListFailed(error.getCode()));
    }

    /**
     * 与 fetchAccountList 相同的列表，结果走 getAccountListTwoSuccess
     */
    public void fetchAccountListTwo(String token, String startTime, String endTime) {
        HttpClient.post("bill/list", token, Map.of("startTime", startTime, "endTime", endTime), BILL_LIST,
                view::getAccountListTwoSuccess, error -> view.getAccountListTwoFailed());
    }

    public void fetchSaveAccount(String token, BillListInfo billListInfo) {
        HttpClient.post("bill/save", token, billListInfo, null, data -> view.getSaveAccountSuccess(), error -> view.getSaveAccountFailed());
    }

    public void fetchUpdateAccount(String token, BillListInfo billListInfo) {
        HttpClient.post("bill/update", token, billListInfo, null, data -> view.getUpdateAccountSuccess(), error -> view.getUpdateAccountFailed());
    }

    public void fetchDelAccount(String token, int id) {
        HttpClient.post("bill/delete", token, Map.of("id", id), null, data -> view.getDelAccountSuccess(), error -> view.getDelAccountFailed());
    }
}
