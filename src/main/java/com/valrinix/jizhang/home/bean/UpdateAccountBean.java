/*
 * Holds one updateAccount flag, fixed at construction because it has no setter.
 */
package com.valrinix.jizhang.home.bean;

public class UpdateAccountBean {
    private boolean updateAccount;

    public UpdateAccountBean(boolean updateAccount) {
        this.updateAccount = updateAccount;
    }

    public boolean isUpdateAccount() {
        return updateAccount;
    }
}
