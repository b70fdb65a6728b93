/*
 * Holds the user's id, token, nickname and icon as parsed from the login reply; only the id can be
 * set afterwards.
 */
package com.valrinix.jizhang.login.bean;

public class UserInfo {
    private int id;
    private String token;
    private String nickname;
    private String userIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
