/*
 * Declares one callback through which the main tab view receives a HomeUpdateVersionBean.
 */
package com.valrinix.jizhang.home.contract;

import com.base.module.base.BaseView;
import com.valrinix.jizhang.home.bean.HomeUpdateVersionBean;

public interface MainTabContract {
    interface ITabView extends BaseView {
        void getUpdateCodeSuccess(HomeUpdateVersionBean bean);
    }
}
