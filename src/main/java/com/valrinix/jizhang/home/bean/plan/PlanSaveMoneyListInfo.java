/*
 * Extends the savings-plan fields with an id and a showInputType flag, and inherits Serializable.
 */
package com.valrinix.jizhang.home.bean.plan;

/**
 * 存钱计划：保存时的字段，加上 id 和列表里的存入状态
 */
public class PlanSaveMoneyListInfo extends PlanSaveMoneyBeanInfo {
    private int id;
    /**
     * SaveMoneyItemAdapter sets tv_saved's visibility from the negation of this flag.
     */
    private boolean showInputType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShowInputType() {
        return showInputType;
    }

    public void setShowInputType(boolean showInputType) {
        this.showInputType = showInputType;
    }
}
