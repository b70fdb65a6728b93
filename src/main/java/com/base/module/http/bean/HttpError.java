/*
 * Failure passed to post()'s fail callback: the server's code and msg, or -1 with an exception
 * message.
 */
package com.base.module.http.bean;

public class HttpError {
    private int code;
    private String msg;

    public HttpError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
