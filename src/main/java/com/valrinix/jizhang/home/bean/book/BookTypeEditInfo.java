/*
 * Pairs a book typeId with a name through plain getters and setters with no checks, so typeId
 * starts at 0 and name at null.
 */
package com.valrinix.jizhang.home.bean.book;

public class BookTypeEditInfo {
    private int typeId;
    private String name;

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
}
