/*
 * Carries a deposit update for a plan, with all four values set through the constructor. status
 * and planId have neither a getter nor a setter here, while depositAmount and uid can be read and
 * changed.
 */
package com.valrinix.jizhang.home.bean.plan;

public class PlanUpdateBeanInfo {
    private long depositAmount;
    private int status;
    private int uid;
    private int planId;

    public PlanUpdateBeanInfo(long depositAmount, int status, int uid, int planId) {
        this.depositAmount = depositAmount;
        this.status = status;
        this.uid = uid;
        this.planId = planId;
    }

    public long getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(long depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
