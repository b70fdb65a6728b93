package com.valrinix.jizhang.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 记账分类：type 1 支出，2 收入
 */
@Entity
public class Type {
    @Id(autoincrement = true)
    private Long id;
    private int uid;
    private int index;
    private int type;
    private String name;
    private String icon;
    private String selecticon;
    @Transient
    private boolean sellect;

    @Generated(hash = 1220474431)
    public Type(Long id, int uid, int index, int type, String name, String icon, String selecticon) {
        this.id = id;
        this.uid = uid;
        this.index = index;
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.selecticon = selecticon;
    }

    @Generated(hash = 1782799822)
    public Type() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSelecticon() {
        return this.selecticon;
    }

    public void setSelecticon(String selecticon) {
        this.selecticon = selecticon;
    }

    public boolean isSellect() {
        return sellect;
    }

    public void setSellect(boolean sellect) {
        this.sellect = sellect;
    }
}
