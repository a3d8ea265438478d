/*
 * Sends named cloud API calls as JSON POSTs on a shared cached thread pool, parses each reply into
 * a BusinessResponse, converts its result to the caller's type, and posts the outcome back to the
 * main looper. asyncRequest and asyncArrayList differ only in the parser they pass to request.
 * Once onDestroy sets the destroyed flag, replies still in flight are dropped instead of reaching
 * listeners. listener adapts two lambdas to ResultListener.
 */
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A request goes to the cloud off the main thread; its reply is parsed and delivered on it.
 */
public class Business {

    /**
     * onFailure's result argument is null in every failure path, since request converts the result
     * only when the reply succeeded.
     */
    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    /**
     * A listener that hands the result to onSuccess, or the error code and message to onError.
     */
    public static <T> ResultListener<T> listener(Consumer<T> onSuccess, BiConsumer<String, String> onError) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                // Only the response's code and message are passed on; the null result and the API
                // name are dropped.
                onError.accept(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                onSuccess.accept(bizResult);
            }
        };
    }

    /**
     * Shared by all instances; a cached pool starts a thread per concurrent request and reuses
     * idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Read on the main thread when a reply is delivered; set by onDestroy and never cleared.
     */
    private volatile boolean destroyed;

    public <T> void asyncRequest(String apiName, Map<String, Object> params, Class<T> type, ResultListener<T> listener) {
        // Converts by writing the result back to JSON text and parsing that into type, e.g. a map
        // holding token and secret becomes an ActiveTokenBean.
        request(apiName, params, listener, result -> JSON.parseObject(JSON.toJSONString(result), type));
    }

    public <T> void asyncArrayList(String apiName, Map<String, Object> params, Class<T> type, ResultListener<ArrayList<T>> listener) {
        // Expects the result to be a JSON array; anything else throws ClassCastException in the
        // worker, which request reports as a NETWORK_ERROR failure.
        request(apiName, params, listener, result -> new ArrayList<>(((JSONArray) result).toJavaList(type)));
    }

    private <T> void request(String apiName, Map<String, Object> params, ResultListener<T> listener, Function<Object, T> parser) {
        // Created on the calling thread but bound to the main looper, so delivery is on the main
        // thread whichever thread calls.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            BusinessResponse response;
            T value = null;
            try {
                // The body has the form {"a": apiName, "postData": params}; the reply's success
                // flag decides whether the result is converted.
                response = JSON.parseObject(post(new JSONObject().fluentPut("a", apiName).fluentPut("postData", params)), BusinessResponse.class);
                if (response.success) {
                    // Conversion runs on the worker thread and only for successful replies, so
                    // failures keep value null.
                    value = parser.apply(response.result);
                }
            } catch (Exception e) {
                // Any exception from connecting, reading, parsing or converting becomes a failure
                // with code NETWORK_ERROR; String.valueOf turns a null message into the text
                // "null".
                response = new BusinessResponse();
                response.errorCode = "NETWORK_ERROR";
                response.errorMsg = String.valueOf(e.getMessage());
            }
            // Effectively final copies, so the main-thread lambda can capture them.
            BusinessResponse reply = response;
            T result = value;
            main.post(() -> {
                // Checked at delivery time, so a reply arriving after onDestroy is dropped, and a
                // null listener makes the call fire-and-forget.
                if (destroyed || listener == null) {
                    return;
                } else if (reply.success) {
                    listener.onSuccess(reply, result, apiName);
                } else {
                    listener.onFailure(reply, result, apiName);
                }
            });
        });
    }

    private static String post(JSONObject body) throws Exception {
        // Every request goes to the one address from TuyaSmartNetWork.getUrl(); the API name
        // travels in the body.
        HttpURLConnection connection = (HttpURLConnection) new URL(TuyaSmartNetWork.getUrl()).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for HTTP error statuses, which request turns into a NETWORK_ERROR
        // failure.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void onDestroy() {
        // Requests already running are not cancelled; only their replies stop reaching listeners.
        destroyed = true;
    }
}
