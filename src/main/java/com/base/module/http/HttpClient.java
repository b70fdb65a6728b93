/*
 * Posts JSON to paths under the base URL set by init() on a two-thread pool, and delivers parsed
 * data or an HttpError to callbacks on the main thread. post() wraps request(), which writes the
 * body and reads the {code, msg, data} envelope. Any code other than 200, or any thrown exception,
 * becomes a failure. init() has to run before the first post, since baseUrl is prepended to every
 * path.
 */
package com.base.module.http;

import android.os.Handler;
import android.os.Looper;

import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * 网络请求：后台线程 POST JSON，结果回到主线程
 */
public class HttpClient {
    public static final int CODE_SUCCESS = 200;
    private static final Gson gson = new Gson();
    /**
     * With two worker threads, at most two requests run at once and later ones wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String baseUrl;

    public static void init(String url) {
        baseUrl = url;
    }

    /**
     * type 为 data 的类型，null 时不解析 data
     */
    public static <T> void post(String path, String token, Object body, Type type, Consumer<T> success, Consumer<HttpError> fail) {
        executor.execute(() -> {
            HttpError error = null;
            T data = null;
            try {
                HttpResponse response = request(path, token, body);
                if (response.getCode() == CODE_SUCCESS) {
                    // With code 200 and a null type, success receives null and data is never read.
                    // A Gson parse error here is caught below and reported as code -1.
                    data = type == null ? null : gson.fromJson(response.getData(), type);
                } else {
                    error = new HttpError(response.getCode(), response.getMsg());
                }
            } catch (Exception e) {
                // Covers connection errors, timeouts and unparseable replies; String.valueOf turns
                // a null message into the text "null".
                error = new HttpError(-1, String.valueOf(e.getMessage()));
            }
            // These are copied into effectively final locals so the main-thread lambda can capture
            // them.
            final HttpError err = error;
            final T result = data;
            mainHandler.post(() -> {
                if (err == null) {
                    success.accept(result);
                } else {
                    fail.accept(err);
                }
            });
        });
    }

    private static HttpResponse request(String path, String token, Object body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            // A null body is sent as an empty JSON object.
            out.write((body == null ? "{}" : gson.toJson(body)).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for HTTP error statuses, so those reach post() as code -1 with the
        // exception message.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return gson.fromJson(bytes.toString("UTF-8"), HttpResponse.class);
        } finally {
            connection.disconnect();
        }
    }
}
