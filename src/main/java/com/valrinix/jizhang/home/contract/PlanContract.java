/*
 * Declares success and failure callbacks for saving, listing, updating and deleting savings plans;
 * only the list success carries data, a list of PlanSaveMoneyListInfo.
 */
package com.valrinix.jizhang.home.contract;

import com.base.module.base.BaseView;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;

import java.util.List;

/**
 * 存钱计划
 */
public interface PlanContract {
    interface ITabView extends BaseView {
        void getSavePlanSuccess();

        void getSavePlanFailed();

        void getPlanListSuccess(List<PlanSaveMoneyListInfo> modelList);

        void getPlanListFailed();

        void getUpdatePlanSuccess();

        void getUpdatePlanFailed();

        void getDelPlanSuccess();

        void getDelPlanFailed();
    }
}
