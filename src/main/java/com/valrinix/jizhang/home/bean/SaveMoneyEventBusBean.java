/*
 * Holds three independent flags, all false until set, and nothing stops several of them being true
 * at once. addNewItem has only a setter, while the delete and update flags can also be read.
 */
package com.valrinix.jizhang.home.bean;

public class SaveMoneyEventBusBean {
    private boolean addNewItem;
    private boolean delNewItem;
    private boolean updateNewItem;

    public void setAddNewItem(boolean addNewItem) {
        this.addNewItem = addNewItem;
    }

    public boolean isDelNewItem() {
        return delNewItem;
    }

    public void setDelNewItem(boolean delNewItem) {
        this.delNewItem = delNewItem;
    }

    public boolean isUpdateNewItem() {
        return updateNewItem;
    }

    public void setUpdateNewItem(boolean updateNewItem) {
        this.updateNewItem = updateNewItem;
    }
}
