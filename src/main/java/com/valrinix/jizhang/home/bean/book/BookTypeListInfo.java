/*
 * An account-book entry with typeId, name and a select flag that starts false; AccountAdapter
 * reads select to choose between highlighted and plain colours.
 */
package com.valrinix.jizhang.home.bean.book;

public class BookTypeListInfo {
    private int typeId;
    private String name;
    private boolean select;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
