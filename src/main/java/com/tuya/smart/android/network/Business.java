package com.tuya.smart.android.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.request.TuyaSmartNetWorkExecutorManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.UserManager;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Sends cloud API calls: each request is posted on a background thread to the cloud named by the
 * cloud.url setting, and its result is handed to the listener on the main thread.
 */
public class Business {

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    /** Reads the typed result out of a successful answer. */
    private interface ResultParser<T> {
        T parse(JSONObject answer);
    }

    /** The SDK's network threads, shared with its HTTP clients. */
    private static final ExecutorService EXECUTOR = TuyaSmartNetWorkExecutorManager.getNetWorkExcuter();
    private static final int TIMEOUT_MS = 15000;

    private volatile boolean destroyed;
    /** How many times the requests running were cancelled. */
    private volatile int cancelled;

    public <T> void asyncRequest(TuyaApiParams params, final Class<T> type, ResultListener<T> listener) {
        request(params, answer -> answer.getObject("result", type), listener);
    }

    /** A call whose result is one field of the result object, read as the given type. */
    public <T> void asyncRequest(TuyaApiParams params, final Class<T> type, final String key, ResultListener<T> listener) {
        request(params, answer -> {
            JSONObject object = answer.getJSONObject("result");
            return object == null ? null : object.getObject(key, type);
        }, listener);
    }

    /** A call whose answer the caller needs only as success or failure; the result is handed on as it came. */
    public void asyncRequest(TuyaApiParams params, ResultListener listener) {
        request(params, answer -> answer.get("result"), listener);
    }

    /** A call whose result is true or false. */
    public void asyncRequestBoolean(TuyaApiParams params, ResultListener<Boolean> listener) {
        request(params, answer -> answer.getBoolean("result"), listener);
    }

    public <T> void asyncArrayList(TuyaApiParams params, final Class<T> type, ResultListener<ArrayList<T>> listener) {
        request(params, answer -> {
            JSONArray list = answer.getJSONArray("result");
            return list == null ? null : new ArrayList<>(list.toJavaList(type));
        }, listener);
    }

    /** The result object as a map of its keys to values of the given type. */
    public <T> void asyncHashMap(TuyaApiParams params, final Class<T> type, ResultListener<Map<String, T>> listener) {
        request(params, answer -> {
            JSONObject object = answer.getJSONObject("result");
            if (object == null) {
                return null;
            }
            Map<String, T> map = new HashMap<>();
            for (String key : object.keySet()) {
                map.put(key, object.getObject(key, type));
            }
            return map;
        }, listener);
    }

    /** Results of the requests still running are dropped. */
    public void onDestroy() {
        destroyed = true;
    }

    /** Results of the requests still running are dropped; later requests answer as before. */
    public void cancelAll() {
        cancelled++;
    }

    private <T> void request(final TuyaApiParams params, final ResultParser<T> parser, final ResultListener<T> listener) {
        final int round = cancelled;
        EXECUTOR.execute(() -> {
            BusinessResponse response;
            T result = null;
            // Local failures carry the codes 101 (no answer), 102 (unreadable answer) and 108 (timeout).
            try {
                JSONObject answer = JSON.parseObject(post(params));
                if (answer == null) {
                    throw new JSONException("empty answer");
                }
                response = answer.toJavaObject(BusinessResponse.class);
                if (response.isSuccess()) {
                    result = parser.parse(answer);
                }
            } catch (SocketTimeoutException e) {
                response = failure("108", "read timeout");
            } catch (IOException e) {
                response = failure("101", e.getMessage());
            } catch (JSONException e) {
                response = failure("102", "json error");
            }
            final BusinessResponse finalResponse = response;
            final T finalResult = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (destroyed || round != cancelled) {
                    return;
                }
                if (finalResponse.isSuccess()) {
                    listener.onSuccess(finalResponse, finalResult, params.getApiName());
                } else {
                    listener.onFailure(finalResponse, finalResult, params.getApiName());
                }
            });
        });
    }

    private static BusinessResponse failure(String code, String message) {
        BusinessResponse response = new BusinessResponse();
        response.setErrorCode(code);
        response.setErrorMsg(message);
        return response;
    }

    /** Posts the call as a form: a, v, sid, postData, countryCode and the plain parameters. */
    private static String post(TuyaApiParams params) throws IOException {
        Map<String, Object> form = new LinkedHashMap<>(params.getUrlParams());
        form.put("a", params.getApiName());
        form.put("v", params.getApiVersion());
        form.put("sid", params.isSessionRequire() ? sid() : "");
        form.put("postData", JSON.toJSONString(params.getPostData()));
        if (params.getCountryCode() != null) {
            form.put("countryCode", params.getCountryCode());
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(cloudUrl() + "/api.json").openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(String.valueOf(code));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String sid() {
        User user = UserManager.getInstance().getUser();
        return user == null ? "" : user.getSid();
    }

    /** The cloud's address: the cloud.url system property, else the cloud_url string resource. */
    private static String cloudUrl() {
        String url = System.getProperty("cloud.url");
        if (url == null) {
            Context context = TuyaSdk.getApplication();
            url = context.getString(context.getResources().getIdentifier("cloud_url", "string", context.getPackageName()));
        }
        return url;
    }

    /** A call whose outcome nobody waits for: the answer is dropped. */
    public void asyncRequest(TuyaApiParams params) {
        asyncRequest(params, new ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
            }
        });
    }
}
