/*
 * Holds a single openAm flag, which is false until set.
 */
package com.valrinix.jizhang.home.bean;

public class CircuitStaBean {
    private boolean openAm;

    public boolean isOpenAm() {
        return openAm;
    }

    public void setOpenAm(boolean openAm) {
        this.openAm = openAm;
    }
}
