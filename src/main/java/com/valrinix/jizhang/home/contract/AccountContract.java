/*
 * Declares the callbacks an account screen implements to receive results for bill lists, book
 * types, saving, updating and deleting bills, statistics and budget. Most operations come as a
 * success and failure pair. Only getAccountListFailed carries an int code. The list, book-type,
 * statistics and budget successes each deliver data.
 */
package com.valrinix.jizhang.home.contract;

import com.base.module.base.BaseView;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;

import java.util.List;

/**
 * 账本、账单
 */
public interface AccountContract {
    interface ITabView extends BaseView {
        void getAccountListSuccess(List<BillListInfo> billListInfoList);

        void getAccountListFailed(int code);

        void getAccountListTwoSuccess(List<BillListInfo> billListInfoList);

        void getAccountListTwoFailed();

        void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeListInfoList);

        void getBookTypeEditSuccess();

        void getBookTypeEditFailed();

        void getAccountTypeEditSuccess();

        void getAccountTypeEditFailed();

        void getSaveAccountSuccess();

        void getSaveAccountFailed();

        void getUpdateAccountSuccess();

        void getUpdateAccountFailed();

        void getDelAccountSuccess();

        void getDelAccountFailed();

        void getAccountStaSuccess(AccountStaBean accountStaBean);

        void getAccountStaFailed();

        void getAccountBudgetSuccess(BudgetInfoBean budgetInfoBean);

        void getAccountBudgetFailed();
    }
}
