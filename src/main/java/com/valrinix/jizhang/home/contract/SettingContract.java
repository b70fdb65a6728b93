/*
 * Declares the callbacks for the settings view: success and failure for cancelling the user,
 * loading bills and loading savings plans. It also declares getCircuitSuccess, which delivers a
 * CircuitStaBean and has no failure counterpart.
 */
package com.valrinix.jizhang.home.contract;

import com.base.module.base.BaseView;
import com.valrinix.jizhang.home.bean.CircuitStaBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;

import java.util.List;

/**
 * 我的
 */
public interface SettingContract {
    interface ITabView extends BaseView {
        void getUserCancelSuccess();

        void getUserCancelFailed();

        void getAccountListSuccess(List<BillListInfo> billListInfoList);

        void getAccountListFailed();

        void getPlanListSuccess(List<PlanSaveMoneyListInfo> planSaveMoneyListInfoList);

        void getPlanListFailed();

        void getCircuitSuccess(CircuitStaBean circuitStaBean);
    }
}
