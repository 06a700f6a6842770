/*
 * Refreshes the access token over HTTP and stores the new token pair. The synchronized
 * getAccessToken(serverHost, requestToken) refreshes only when the caller's token still equals the
 * stored one. It then calls getToken up to three times, and each call sends a GET to /v1.0/token/
 * plus the refresh token. The response goes through onResponse, then handlingResponse (which
 * verifies and decrypts signed bodies), then onSuccessResponse, and finally handleSuccess, which
 * saves both tokens and notifies the network layer. Failures end in handleFailure, which returns
 * null and, for code 1011, asks for a new login. The fields serverHost, apiParams and retryCount
 * hold shared state that is reset at the start of each refresh.
 */
package com.tuya.smart.android.network.manager;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.network.TuyaApiSignManager;
import com.tuya.sdk.network.TuyaNetworkSecurity;
import com.tuya.sdk.network.pdqppqb;
import com.tuya.smart.android.common.utils.AesGcmUtil;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.api.IApiEvent;
import com.tuya.smart.android.network.bean.TokenBean;
import com.tuya.smart.android.network.http.BusinessEncryptResponse;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.http.HighwayBusinessEncryptResponse;
import com.tuya.smart.android.network.request.OkHttpHighwayBusinessRequest;
import com.tuya.smart.android.network.stat.ApiEvent;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.android.network.util.TuyaHighwayUtil;
import com.tuya.smart.interior.log.ITuyaLogPlugin;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Token管理类
 */
public enum TokenRefreshManager {

    INSTANCE;
    /**
     * Caps the getToken attempts per refresh; with the 500 ms sleep in getToken, a full failing
     * refresh waits at least 1.5 s.
     */
    public static final int REFRESH_TOKEN_RETRY_MAX_COUNT = 3;
    public static final String HIGHWAY_TOKEN_REFRESH = "/v1.0/token/";
    /**
     * The only business error code for which handleFailure calls TuyaSmartNetWork.needLogin.
     */
    public static final String BUSINESS_TOKEN_INVALID = "1011";
    public static String TAG = TokenRefreshManager.class.getSimpleName();

    public String accessToken;
    public String refreshToken;
    public String serverHost;
    public int retryCount = 0;
    /**
     * Built by getToken and then read by handlingResponse and decryptResponse for the request
     * time, the request id and the key; null makes the next getToken build a fresh request.
     */
    public TuyaApiParams apiParams;

    private String getToken() throws InterruptedException, IOException {
        // Every attempt, the first included, is delayed. Because the caller holds the instance
        // lock, other threads calling getAccessToken wait as well.
        Thread.sleep(500);
        if (apiParams == null) {
            // The path is built on the first attempt of each refresh, with the refresh token read
            // at that moment; later attempts reuse it and change only the request id and time.
            apiParams = new TuyaApiParams(String.format("%s%s", HIGHWAY_TOKEN_REFRESH, TuyaHighwayUtil.getRefreshToken()), "v1.0");
            apiParams.setServerHostUrl(serverHost);
            apiParams.setHttpMethod("GET");
        } else {
            // Retries get a new request id. decryptResponse derives the key from the requestId
            // stored here, so it must match the request actually sent.
            apiParams.updateRequestId();
        }
        // Stamped before the headers are built; handlingResponse uses it as the start time for the
        // elapsed-time text.
        apiParams.setRequestTime(System.currentTimeMillis());
        Map<String, String> headMap = TuyaHighwayUtil.getRequestHeaderFromApiParams(apiParams);
        Request request = OkHttpHighwayBusinessRequest.newOKHttpRequest(apiParams, headMap, TAG);
        Call call = TuyaSmartNetWork.getOkHttpClient().newCall(request);
        Response response = call.execute();
        try {
            return onResponse(call, response);
        } finally {
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
        }
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 获取token
     *
     * @param serverHost
     * @param requestToken
     * @return
     * @throws IOException
     * @throws InterruptedException
     */
    public synchronized String getAccessToken(String serverHost, String requestToken) throws IOException, InterruptedException {

        // Returns null for an empty host or request token without sending any request.
        if (TextUtils.isEmpty(serverHost)) {
            return null;
        }

        if (TextUtils.isEmpty(requestToken)) {
            return null;
        }

        // If another thread refreshed while this one waited for the lock, the stored token differs
        // and is returned. Several callers holding the same stale token therefore cause only one
        // refresh.
        String localToken = TuyaHighwayUtil.getAccessToken();
        if (!TextUtils.equals(requestToken, localToken)) {
            return localToken;
        }
        this.serverHost = serverHost;
        // Clearing apiParams makes getToken rebuild the path with the refresh token as it is now
        // stored.
        apiParams = null;
        retryCount = 0;
        String token = null;
        // Stops at the first non-empty token. For example, attempts giving null, null, "abc"
        // return "abc", while three nulls return null. An IOException or InterruptedException from
        // getToken leaves the loop early and propagates, and the next call resets retryCount.
        while (retryCount < REFRESH_TOKEN_RETRY_MAX_COUNT && TextUtils.isEmpty(token)) {
            token = getToken();
            retryCount++;
        }
        retryCount = 0;
        return token;
    }

    /**
     * Always returns null, so the retry loop keeps going; only code 1011 also signals that a login
     * is needed.
     */
    private String handleFailure(BusinessResponse response) {
        if (needLogin(response.getErrorCode())) {
            TuyaSmartNetWork.needLogin("token_invalid");
        }
        return null;
    }

    private boolean needLogin(String errorCode) {
        return TextUtils.equals(BUSINESS_TOKEN_INVALID, errorCode);
    }

    private String handleSuccess(BusinessResponse response) {

        // Null unless both the access and the refresh token are non-empty. A partial reply
        // therefore leaves the stored tokens untouched and yields null, which lets the loop retry.
        TokenBean tokenBean = parse2TokenBean(response);
        if (tokenBean == null) {
            return null;
        }
        // Both tokens are persisted before listeners are notified, so a listener reading
        // TuyaHighwayUtil sees the new pair.
        TuyaHighwayUtil.setToken(tokenBean.getAccessToken(), tokenBean.getRefreshToken());

        // refresh token has update, notify update
        TuyaSmartNetWork.tokenRefreshed(tokenBean);
        return tokenBean.getAccessToken();
    }

    /**
     * Reached from onSuccessResponse only after isSuccess is true, so handleSuccess is the branch
     * taken there.
     */
    private String onSuccessResult(BusinessResponse response) {
        String result;
        if (response.isSuccess()) {
            result = handleSuccess(response);
        } else {
            result = handleFailure(response);
        }
        return result;
    }

    private String onSuccessResponse(BusinessResponse response) {
        String result;
        if (response.isSuccess()) {
            result = onSuccessResult(response);
        } else {
            result = handleFailure(response);
        }
        return result;
    }

    /**
     * Turns the raw HTTP outcome into a token or null. A null response or a cancelled call returns
     * null without reporting a failure.
     */
    private String onResponse(Call call, Response response) {
        String result;
        if (response == null) {
            return null;
        }
        if(call.isCanceled()) {
            return null;
        }
        int code = response.code();
        // A non-2xx status, such as 500, becomes error "101" with a message built from the status
        // code. That code never equals 1011, so it does not force a login.
        if (!response.isSuccessful()) {
            result = handlingFailed("101", pdqppqb.bdpdqbp(TuyaSmartNetWork.getAppContext(), String.valueOf(code)));
            return result;
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            result = handlingFailed("101", pdqppqb.bdpdqbp(TuyaSmartNetWork.getAppContext(), String.valueOf(code)));
            return result;
        }
        // A SocketTimeoutException while reading the body maps to "108". Any other exception,
        // including the RuntimeException that handlingResponse throws on a parse or verification
        // error, maps to "102".
        try {
            result = handlingResponse(responseBody.string(), call.request().url());
        } catch (SocketTimeoutException exception) {
            result = handlingFailed("108", "read timeout");
            return result;
        } catch (Exception ex) {
            L.w(TAG, "json error or decrypt error");
            result = handlingFailed("102", "json error");
            return result;
        }
        return result;
    }

    public String handlingResponse(String source, HttpUrl url) {

        // Requires apiParams to be set, which getToken always does before the request.
        long start = apiParams.getRequestTime();
        String result = source;
        try {
            JSONObject jsonObject = JSON.parseObject(source);
            String sign = (String) jsonObject.get("sign");
            // Only a body carrying a non-empty sign field is verified and decrypted; an unsigned
            // body is parsed as it is.
            if (!TextUtils.isEmpty(sign)) {
                result = decryptResponse(apiParams, source);
            }
        } catch (Exception e) {
            L.w(TAG, "handling response error: " + source, e);
            // The rethrow lets onResponse catch it and report "102".
            throw new RuntimeException(e);
        }
        final String logStr = "api: " + apiParams.getApiName() + " ，"
                + (System.currentTimeMillis() - start) + " ms，";

        final BusinessResponse bussinessResponse = JSON.parseObject(
                result, BusinessResponse.class,
                Feature.OrderedField);
        List<IApiEvent> apiEvents = ApiEvent.getApiEvents();
        // Each registered listener gets its own map with the URL, the query when present, and
        // success set to true. This happens even when the business result later turns out to be a
        // failure.
        if (apiEvents != null && apiEvents.size() != 0) {
            for (IApiEvent apiEvent : apiEvents) {
                Map<String, Object> eventParams = new HashMap<String, Object>();
                eventParams.put("url", url.toString());
                String query = url.query();
                if (query != null) {
                    eventParams.put("params", query);
                }
                eventParams.put("success", Boolean.TRUE);
                apiEvent.onSuccess(eventParams);
            }
        }
        return onSuccessResponse(bussinessResponse);
    }

    private String decryptResponse(TuyaApiParams apiParams, String source) throws Exception {
        // The key comes from the request id and the access token held in apiParams; if genKey
        // gives null, this method returns null instead of decrypting.
        String requestId = (String) apiParams.getUrlParams().get("requestId");
        String key = TuyaHighwayUtil.getAccessToken(apiParams);
        HighwayBusinessEncryptResponse response = JSON.parseObject(source, HighwayBusinessEncryptResponse.class, Feature.OrderedField);
        // The signature must match before any decryption; on a mismatch the failure is logged and
        // reported, and an exception is thrown.
        if (verifyResponseResult(response)) {
            String dncryptResult;
            String genKey = TuyaNetworkSecurity.genKey(requestId, key, null);
            if (genKey == null) {
                return null;
            }
            // String.getBytes() without an argument uses the platform default charset.
            byte[] keyByte = genKey.getBytes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The result field is Base64-decoded and decrypted with AesGcmUtil using the
                // derived key. Both branches do the same; only the way the UTF-8 charset is named
                // differs.
                dncryptResult = new String(AesGcmUtil.decryptBytesAppendedNonce2Bytes(keyByte, Base64.decodeBase64(response.getResult().getBytes()), null), StandardCharsets.UTF_8);
            } else {
                dncryptResult = new String(AesGcmUtil.decryptBytesAppendedNonce2Bytes(keyByte, Base64.decodeBase64(response.getResult().getBytes()), null), "UTF-8");
            }
            String logStr = "business decryptWithBase64 string: " + dncryptResult;
            return dncryptResult;
        } else {
            L.e(TAG, "response verify response result fail");
            statDecryptError(apiParams, response, "");
            throw new RuntimeException("verify response result failed");
        }
    }

    private TokenBean parse2TokenBean(BusinessResponse response) {
        TokenBean tokenBean = null;
        if (response == null) {
            return null;
        }
        tokenBean = ParseHelper.parser(response, TokenBean.class);
        if (tokenBean == null) {
            return null;
        }
        if (TextUtils.isEmpty(tokenBean.getAccessToken())) {
            return null;
        }
        if (TextUtils.isEmpty(tokenBean.getRefreshToken())) {
            return null;
        }
        return tokenBean;
    }

    /**
     * Wraps the code and the localized description into a BusinessResponse so network errors share
     * the business failure path; it always returns null.
     */
    public String handlingFailed(String code, String desc) {
        final BusinessResponse result = new BusinessResponse();
        result.setErrorCode(code);
        result.setErrorMsg(pdqppqb.bdpdqbp(TuyaSmartNetWork.getAppContext(), desc));
        return handleFailure(result);
    }

    private boolean verifyResponseResult(HighwayBusinessEncryptResponse response) {
        if (response == null) {
            return false;
        }

        String result = response.getResult();
        long t = response.getT();
        String tid = response.getTid();
        String sign = response.getSign();

        // The fields are joined in a fixed order: result "X", t 5 and tid "a" give
        // "result=X||t=5||tid=a".
        String signatureString = "result=" + result + "||t=" + t + "||tid=" + tid;

        if (TextUtils.isEmpty(sign)) {
            return false;
        }
        String digest = TuyaNetworkSecurity.computeDigest(null, signatureString);
        if (TextUtils.isEmpty(digest)) {
            return false;
        }
        // The digest goes through swapSignString and is compared with the server sign ignoring
        // case.
        return sign.equalsIgnoreCase(TuyaApiSignManager.swapSignString(digest));
    }

    /**
     * Reports a failed verification to the log plugin when one is registered. Exceptions are only
     * logged, so the throw in decryptResponse still happens.
     */
    private void statDecryptError(TuyaApiParams apiParams, BusinessEncryptResponse encryptResponse, String oSign) {
        ITuyaLogPlugin logPlugin = (ITuyaLogPlugin) PluginManager
                .service(ITuyaLogPlugin.class);
        if (logPlugin == null) {
            return;
        }
        try {
            String eventName = "356548b769d8bd84db756c21f007d664";
            Map<String, Object> info = new HashMap();
            info.put("a", apiParams.getApiName() + apiParams.getApiVersion());
            Map<String, String> pathMap = new HashMap<>();
            pathMap.put("e", apiParams.getEcode());//api ecode
            pathMap.put("ue", apiParams.getEcode());//api ecode
            pathMap.put("sign", encryptResponse.getSign());//api 签名
            pathMap.put("oSign", oSign);
            info.put("info", pathMap);
            logPlugin.event(eventName, info);
        } catch (Exception ex) {
            L.w(TAG, "stat TY_LOG_EVENT_DNS_FAILURE", ex);
        }
    }


}
