/*
 * Callbacks every screen exposes for a raw response, a failed request and an invalid token.
 */
package com.base.module.base;

import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;

/**
 * 每个页面 ITabView 的基础回调
 */
public interface BaseView {
    void requestSuccess(HttpResponse response);

    void requestFail(HttpError error);

    void requestTokenInvalid();
}
