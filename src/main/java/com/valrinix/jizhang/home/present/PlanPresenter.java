/*
 * Sends the savings-plan requests (list by type, save, update, delete) through HttpClient.post and
 * maps each outcome to its view-contract callback. Only the list request parses a reply, as a list
 * of PlanSaveMoneyListInfo. The others pass a null reply type and report bare success or failure.
 */
package com.valrinix.jizhang.home.present;

import com.base.module.http.HttpClient;
import com.google.gson.reflect.TypeToken;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyBeanInfo;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.valrinix.jizhang.home.bean.plan.PlanUpdateBeanInfo;
import com.valrinix.jizhang.home.contract.PlanContract;

import java.util.List;
import java.util.Map;

public class PlanPresenter {
    private final PlanContract.ITabView view;

    public PlanPresenter(PlanContract.ITabView view) {
        this.view = view;
    }

    public void fetchPlanList(String token, int type) {
        HttpClient.post("plan/list", token, Map.of("type", type), new TypeToken<List<PlanSaveMoneyListInfo>>() {
        }.getType(), view::getPlanListSuccess, error -> view.getPlanListFailed());
    }

    public void fetchSavePlan(String token, PlanSaveMoneyBeanInfo planSaveMoneyBeanInfo) {
        HttpClient.post("plan/save", token, planSaveMoneyBeanInfo, null, data -> view.getSavePlanSuccess(), error -> view.getSavePlanFailed());
    }

    public void fetchUpdatePlan(String token, PlanUpdateBeanInfo planUpdateBeanInfo) {
        HttpClient.post("plan/update", token, planUpdateBeanInfo, null, data -> view.getUpdatePlanSuccess(), error -> view.getUpdatePlanFailed());
    }

    public void fetchDelPlan(String token, int id) {
        // The int id is boxed into a one-entry body map, and the reply body is not read.
        HttpClient.post("plan/delete", token, Map.of("id", id), null, data -> view.getDelPlanSuccess(), error -> view.getDelPlanFailed());
    }
}
