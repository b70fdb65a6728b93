/*
 * Returns the user id that login copied into Constants.
 */
package com.valrinix.jizhang.utils;

import com.valrinix.jizhang.common.Constants;

public class UserUtils {
    public static int getUid() {
        return Constants.APP_LOGIN_ID;
    }
}
