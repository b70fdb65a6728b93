/*
 * Holds shared login state and the plan-type tables. APP_LOGIN_TOKEN and APP_LOGIN_ID are set at
 * runtime by screens after they read the current user.
 */
package com.valrinix.jizhang.common;

import android.Manifest;

public class Constants {
    public static String APP_LOGIN_TOKEN = "";
    public static int APP_LOGIN_ID = 0;

    // 存钱计划类型，下标为 typeID - 1
    public static String[] imageArr = {"ic_plan_bg_1", "ic_plan_bg_2", "ic_plan_bg_3", "ic_plan_bg_4"};
    /**
     * Indexed like imageArr: typeID 2 reads index 1.
     */
    public static String[] title = {"52周存钱", "365天存钱", "12存单法", "自由存钱"};
    public static String[] msgOne = {"每周比上周多存一点，52周攒下一笔钱", "每天存一笔，365天积少成多", "每月存一张定期存单，一年后月月有到期", "金额和天数自己定，想存就存"};

    public static final String[] NEED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
