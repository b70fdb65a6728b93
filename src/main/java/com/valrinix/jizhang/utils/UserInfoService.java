/*
 * Every instance reads and writes one static field, so a user set through any instance is seen by
 * all of them until it is replaced.
 */
package com.valrinix.jizhang.utils;

import com.valrinix.jizhang.login.bean.UserInfo;

/**
 * 内存中的当前登录用户
 */
public class UserInfoService {
    private static UserInfo currentUserInfo;

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void updateCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }
}
