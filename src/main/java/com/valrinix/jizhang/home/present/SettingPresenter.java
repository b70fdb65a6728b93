/*
 * Issues the settings screen's requests: all of the user's bills and all of the user's plans, each
 * parsed into a typed list, plus a circuit status sent without a token. Results go to the view
 * contract, and a failed circuit request produces no callback.
 */
package com.valrinix.jizhang.home.present;

import com.base.module.http.HttpClient;
import com.google.gson.reflect.TypeToken;
import com.valrinix.jizhang.home.bean.CircuitStaBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.valrinix.jizhang.home.contract.SettingContract;

import java.util.List;

public class SettingPresenter {
    private final SettingContract.ITabView view;

    public SettingPresenter(SettingContract.ITabView view) {
        this.view = view;
    }

    /**
     * 用户的全部账单
     */
    public void fetchAccountList(String token) {
        HttpClient.post("bill/all", token, null, new TypeToken<List<BillListInfo>>() {
        }.getType(), view::getAccountListSuccess, error -> view.getAccountListFailed());
    }

    /**
     * 用户的全部存钱计划
     */
    public void fetchPlanList(String token) {
        // Posts the same plan/list endpoint as PlanPresenter but with no body, so no type filter
        // is sent.
        HttpClient.post("plan/list", token, null, new TypeToken<List<PlanSaveMoneyListInfo>>() {
        }.getType(), view::getPlanListSuccess, error -> view.getPlanListFailed());
    }

    public void fetchCircuit() {
        HttpClient.post("circuit", null, null, CircuitStaBean.class, view::getCircuitSuccess, error -> {
        });
    }
}
