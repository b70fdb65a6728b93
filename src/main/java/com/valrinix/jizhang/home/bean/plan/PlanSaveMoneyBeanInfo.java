/*
 * Holds the fields of a savings plan: type, uid, name, amounts, date range and day count. Amounts
 * are longs, so they carry whole units only, and SaveMoneyItemAdapter prints them without
 * formatting. The dates are plain strings, and days is stored on its own rather than worked out
 * from them, so whoever sets these fields keeps the three consistent. The class is Serializable
 * and is the base of PlanSaveMoneyListInfo.
 */
package com.valrinix.jizhang.home.bean.plan;

import java.io.Serializable;

public class PlanSaveMoneyBeanInfo implements Serializable {
    private int type;
    private int uid;
    private String name;
    private long initAmount;
    private long targetAmount;
    private long depositAmount;
    private String startDate;
    private String endDate;
    private int days;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getInitAmount() {
        return initAmount;
    }

    public void setInitAmount(long initAmount) {
        this.initAmount = initAmount;
    }

    public long getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(long targetAmount) {
        this.targetAmount = targetAmount;
    }

    public long getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(long depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
