/*
 * Holds one addTime flag, given at construction and changeable later through its setter.
 */
package com.valrinix.jizhang.home.bean;

public class AddBillEventBean {
    private boolean addTime;

    public AddBillEventBean(boolean addTime) {
        this.addTime = addTime;
    }

    public boolean isAddTime() {
        return addTime;
    }

    public void setAddTime(boolean addTime) {
        this.addTime = addTime;
    }
}
