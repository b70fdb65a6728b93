/*
 * Carries a selected category's name, id, selected icon and type, plus addTime and del flags.
 * modelName and modelId have no setters, so only the four-argument constructor can set them; the
 * no-argument constructor leaves them null and 0. del has a setter but no getter here.
 */
package com.valrinix.jizhang.home.bean;

public class BillSelectBean {
    private String modelName;
    private int modelId;
    private String selecticon;
    private int type;
    private boolean addTime;
    private boolean del;

    public BillSelectBean() {
    }

    public BillSelectBean(String modelName, int modelId, String selecticon, int type) {
        this.modelName = modelName;
        this.modelId = modelId;
        this.selecticon = selecticon;
        this.type = type;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelId() {
        return modelId;
    }

    public String getSelecticon() {
        return selecticon;
    }

    public void setSelecticon(String selecticon) {
        this.selecticon = selecticon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAddTime() {
        return addTime;
    }

    public void setAddTime(boolean addTime) {
        this.addTime = addTime;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
