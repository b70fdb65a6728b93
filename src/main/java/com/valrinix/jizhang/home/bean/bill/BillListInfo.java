/*
 * Describes one row of the bill lists and reports. Depending on itemType, the same type serves as
 * a bill, a day header or a day total, and the report adapter also reuses it for category sums. It
 * implements MultiItemEntity so that multi-type adapters choose a layout from getItemType. It also
 * implements Serializable so it can go into an Intent or Bundle, which means its fields must stay
 * serializable.
 */
package com.valrinix.jizhang.home.bean.bill;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 账单：itemType 0 账单，1 日期头，2 日合计
 */
public class BillListInfo implements MultiItemEntity, Serializable {
    private int id;
    private int itemType;
    /**
     * BillAdapter turns this "yyyy.MM.dd" text into a number for its sticky headers, so there it
     * must hold only digits and dots.
     */
    private String createTime;
    /**
     * The adapters treat 1 as income and any other value as expense.
     */
    private int costStats;
    private double amount;
    private String imgTag;
    private String imgIconTag;
    private int costType;
    /**
     * Every bill adapter passes this to Color.parseColor, so it must be a colour string that
     * parses.
     */
    private String color;
    private String remark;
    private double dayIncomeMoney;
    /**
     * Holds the day's expense in footer rows. ReportStatisticsAdapter also uses it as the total
     * that each row's share is divided by.
     */
    private double dayExpenditureMoney;
    /**
     * The number of bills in a report category, shown as a number followed by 笔.
     */
    private int consumeNum;
    private int week;
    private int month;
    private int accountBookType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCostStats() {
        return costStats;
    }

    public void setCostStats(int costStats) {
        this.costStats = costStats;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getImgTag() {
        return imgTag;
    }

    public void setImgTag(String imgTag) {
        this.imgTag = imgTag;
    }

    public String getImgIconTag() {
        return imgIconTag;
    }

    public void setImgIconTag(String imgIconTag) {
        this.imgIconTag = imgIconTag;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDayIncomeMoney() {
        return dayIncomeMoney;
    }

    public void setDayIncomeMoney(double dayIncomeMoney) {
        this.dayIncomeMoney = dayIncomeMoney;
    }

    public double getDayExpenditureMoney() {
        return dayExpenditureMoney;
    }

    public void setDayExpenditureMoney(double dayExpenditureMoney) {
        this.dayExpenditureMoney = dayExpenditureMoney;
    }

    public int getConsumeNum() {
        return consumeNum;
    }

    public void setConsumeNum(int consumeNum) {
        this.consumeNum = consumeNum;
    }

    /**
     * week has no setter in this class.
     */
    public int getWeek() {
        return week;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getAccountBookType() {
        return accountBookType;
    }

    public void setAccountBookType(int accountBookType) {
        this.accountBookType = accountBookType;
    }
}
