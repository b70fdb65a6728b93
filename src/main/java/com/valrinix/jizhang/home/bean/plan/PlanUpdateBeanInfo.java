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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
