/*
 * Gson fills these fields from the reply. data stays a raw JsonElement so post() can parse it into
 * the caller's type afterwards.
 */
package com.base.module.http.bean;

import com.google.gson.JsonElement;

/**
 * 服务器返回：{code, msg, data}
 */
public class HttpResponse {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
