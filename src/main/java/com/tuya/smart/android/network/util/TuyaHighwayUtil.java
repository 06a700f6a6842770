/*
 * Builds the signed and partly encrypted header map for highway gateway requests, and keeps the
 * access and refresh tokens. getRequestHeaderFromApiParams merges the default headers with the
 * request's own, then transferHeaderKeys adds URL pseudo-headers, a timestamp, the access token
 * and the encrypted business parameters, signs the result and prefixes the common keys with "X-".
 * Tokens are read first from TokenRefreshManager in memory and then from the MMKV store. setToken
 * and cleanToken write to both places. Encrypted payloads are a random 12-byte nonce followed by
 * the AesGcmUtil output, Base64-encoded.
 */
package com.tuya.smart.android.network.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.network.HighwaySigner;
import com.tuya.sdk.network.TuyaApiSignManager;
import com.tuya.sdk.network.TuyaNetworkSecurity;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.common.utils.AesGcmUtil;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.manager.TokenRefreshManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;

public class TuyaHighwayUtil {

    /**
     * Used both as the header key and as the MMKV storage key, so renaming either constant changes
     * what earlier stored tokens are found under.
     */
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    /**
     * Created when the class is first loaded, using whatever getAppContext returns at that moment.
     */
    public static MMKVManager mmkvManager = new MMKVManager(TuyaSmartNetWork.getAppContext(), "preferences_global_key");

    /**
     * splicingSignString walks these keys in this order, so reordering them changes the signed
     * string. transferHeaderKeys also renames these keys to "X-" plus the key after signing.
     */
    public static final String[] COMMON_SIGN_KEYS= {"a","appKey","appVersion","deviceId","et","h5Token","imei",
            "imsi","isH5","lang","lat","lon","n4h5","os","requestId","sid","sp", "time","ttid","v"};
    /**
     * Appended after the common keys without an "X-" prefix. postData and queryEncryptData are
     * replaced by their postDataMD5Hex result before being appended.
     */
    public static final String[] SPECIAL_SIGN_KEYS= {"accessToken","clientId","postData", "queryEncryptData"};

    private static final SecureRandom NONCE_RANDOM = new SecureRandom();


    /**
     * Plain concatenation, first then second: a 12-byte nonce and 40 bytes of ciphertext give a
     * 52-byte array.
     */
    public static byte[] mergeBytes(byte[] first, byte[] second) {
        byte[] bytes = new byte[first.length + second.length];
        System.arraycopy(first, 0, bytes, 0, first.length);
        System.arraycopy(second, 0, bytes, first.length, second.length);
        return bytes;
    }

    /**
     * Returns null if the request body map is empty, if there are no business params, or if there
     * is no requestId. A null access token is still passed on to the key derivation.
     */
    public static String getEncryptData(TuyaApiParams params) {
        Map<String, String> headerMap = params.getRequestBody();
        if(headerMap == null || headerMap.isEmpty())
            return null;
        JSONObject businessParams = params.getBusinessParams();
        if(businessParams == null || businessParams.isEmpty())
            return null;
        String jsonString = businessParams.toJSONString();
        String requestId = headerMap.get("requestId");
        String accessToken = getAccessToken(params);
        if(TextUtils.isEmpty(requestId))
            return null;
        return encryptRequest(requestId,accessToken,jsonString);
    }

    /**
     * The key comes from genKey(requestId, accessToken) and is used through its default-charset
     * bytes. An encryption exception is printed and turns into a null result.
     */
    public static String encryptRequest(String requestId, String accessToken, String jsonString){
        String key = TuyaNetworkSecurity.genKey(requestId, accessToken,null);
        byte[] nonce = randomNonce(12);
        byte[] encrypted = null;
        try {
            encrypted = AesGcmUtil.encryptBytes2Bytes(key.getBytes(), nonce, jsonString.getBytes(), null);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        if (encrypted == null){
            return null;
        }
        // 随机生成12位nonce
        // 合并nonce和encrypted
        return new String(Base64.encodeBase64(mergeBytes(nonce,encrypted)));
    }

    private static byte[] randomNonce(int length) {
        byte[] nonce = new byte[length];
        NONCE_RANDOM.nextBytes(nonce);
        return nonce;
    }

    /**
     * Takes the first length bytes of the seed's default-charset encoding, and returns null for a
     * null or empty seed.
     */
    public static byte[] generateNonce(String seed, int length){
        if (TextUtils.isEmpty(seed)){
            return null;
        }
        byte[] nonce = new byte[length];
        System.arraycopy(seed.getBytes(),0,nonce,0,length);
        return nonce;
    }

    /**
     * For "/v1.0/devices" the split gives ["", "v1.0", "devices"], so "v1.0" is returned.
     * "/v1/devices" gives null, because the pattern needs at least one ".digits" group.
     */
    public static String getApiVersion(String apiName) {
        if(TextUtils.isEmpty(apiName))
            return null;
        String[] params = apiName.split("/");
        if(params == null || params.length < 2)
            return null;
        if(!params[1].matches("^v\\d+(\\.\\d+)+"))
            return null;
        return params[1];
    }

    /**
     * The request's own access_token wins, and the global token is used only when that one is
     * missing or empty.
     */
    public static String getAccessToken(TuyaApiParams params) {
        Map<String, String> headers = params.getRequestBody();
        String accessToken = null;
        if (headers != null && !headers.isEmpty()) {
            accessToken = headers.get(ACCESS_TOKEN_KEY);
        }
        if(TextUtils.isEmpty(accessToken)){
            accessToken = getAccessToken();
        }
        return accessToken;
    }

    /**
     * Works on a copy, so the caller's map keeps access_token. Renaming it to accessToken is what
     * lets it appear among SPECIAL_SIGN_KEYS. A signer exception becomes an "Exception errorCode
     * ..." text instead of being thrown.
     */
    public static String generateHighwaySignature(Map<String, String> map) {
        Map<String, String> signMap = new HashMap<>(map);
        String accessToken = signMap.get("access_token");
        if(!TextUtils.isEmpty(accessToken)){
            signMap.put("accessToken",accessToken);
            signMap.remove("access_token");
        }
        String s = splicingSignString(signMap);
        String result;
        try {
            result = HighwaySigner.getInstance().sign(s);
        } catch (Exception e) {
            result = "Exception errorCode " + e.getMessage();
        }
        return result;
    }

    /**
     * Example: {appKey:"k", os:"android", accessToken:"t", foo:"x"} gives
     * "X-appKey=k||X-os=android||accessToken=t". Keys in neither list, such as foo, are ignored,
     * and so are empty values.
     */
    public static String splicingSignString(Map<String, String> map) {
        Map<String, String> signMap = new HashMap<>(map);
        StringBuilder sb = new StringBuilder();
        for (String key : COMMON_SIGN_KEYS) {
            String value = signMap.get(key);
            if (TextUtils.isEmpty(value))
                continue;
            if (sb.length() > 0)
                sb.append("||");
            sb.append("X-").append(key).append("=").append(value);
        }
        for (String key : SPECIAL_SIGN_KEYS) {
            String value = signMap.get(key);
            if(TextUtils.equals(key,"postData") || TextUtils.equals(key,"queryEncryptData")){
                value = TuyaApiSignManager.postDataMD5Hex(signMap.get(key));
            }
            if (TextUtils.isEmpty(value))
                continue;
            if (sb.length() > 0)
                sb.append("||");
            sb.append(key).append("=").append(value);
        }
        return sb.toString();
    }


    /**
     * Returns null when neither the in-memory manager nor the MMKV store has a token.
     */
    public static String getAccessToken() {
        if(!TextUtils.isEmpty(TokenRefreshManager.INSTANCE.getAccessToken())){
            return TokenRefreshManager.INSTANCE.getAccessToken();
        }
        return mmkvManager.getString(ACCESS_TOKEN_KEY,null);
    }

    public static String getRefreshToken() {
        if(!TextUtils.isEmpty(TokenRefreshManager.INSTANCE.getRefreshToken())){
            return TokenRefreshManager.INSTANCE.getRefreshToken();
        }
        return mmkvManager.getString(REFRESH_TOKEN_KEY,null);
    }

    /**
     * A key that is already present is kept as it is, even if its value is empty.
     */
    public static void setAccessToken(Map<String, String> headerMap){
        if(headerMap.containsKey(ACCESS_TOKEN_KEY))
            return;

        String accessToken = getAccessToken();
        if(TextUtils.isEmpty(accessToken)) {
            return;
        }
        headerMap.put(ACCESS_TOKEN_KEY,accessToken);
    }

    public static Map<String, String> transferHeaderKeys(Map<String, String> headerMap,
                                                          TuyaApiParams params) {
        // A null params gives an empty map, and headerMap is left untouched.
        if (params == null) {
            return new HashMap<>(0);
        }
        String requestUrl = getRequestUrl(params);

        if (!TextUtils.isEmpty(requestUrl)) {
            HttpUrl url = HttpUrl.parse(requestUrl);
            // "a" and ":path" both get the encoded path. "a" later becomes "X-a" and is part of
            // the signature.
            headerMap.put("a", url.encodedPath());
            headerMap.put(":scheme", url.scheme());
            headerMap.put(":path", url.encodedPath());
            headerMap.put(":authority", url.host());
        }

        // "t" is in neither sign list, so the timestamp is sent but not signed.
        headerMap.put("t", String.valueOf(System.currentTimeMillis()));
        setAccessToken(headerMap);
        // Only GET, POST and PUT get the encrypted payload. Any other method sends none.
        String encryptData = getEncryptData(params);
        if(encryptData != null){
            if (TextUtils.equals("GET", params.getHttpMethod())) {
                headerMap.put("queryEncryptData", encryptData);
            } else if (TextUtils.equals("POST", params.getHttpMethod())) {
                headerMap.put("postData", encryptData);
            } else if (TextUtils.equals("PUT", params.getHttpMethod())) {
                headerMap.put("postData", encryptData);
            }
        }
        // "time" is in COMMON_SIGN_KEYS, so removing it here keeps it out of both the signature
        // and the final headers.
        headerMap.remove("time");
        Iterator<Map.Entry<String, String>> it = headerMap.entrySet().iterator();
        Map<String, String> newMap = new HashMap<>();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // clientId is renamed to appKey. If both keys exist, whichever the HashMap iterates
            // last wins.
            if(TextUtils.equals("clientId",entry.getKey())){
                newMap.put("appKey",entry.getValue());
                continue;
            }

            newMap.put(entry.getKey(),entry.getValue());
        }
        // Signed before the "X-" renaming, because splicingSignString adds the "X-" prefix itself.
        newMap.put("sign", generateHighwaySignature(newMap));
        // For POST, postData only takes part in the signature and is not sent as a header. PUT
        // keeps it, and GET keeps queryEncryptData.
        if(TextUtils.equals("POST",params.getHttpMethod())){
            newMap.remove("postData");
        }

        // For example "sid" becomes "X-sid". Special keys and the ":"-prefixed keys keep their
        // names.
        for(String key : COMMON_SIGN_KEYS){
            if(newMap.containsKey(key)){
              newMap.put("X-" + key,newMap.remove(key));
            }
        }
        return newMap;
    }

    /**
     * Clears the in-memory tokens and the persisted ones, so neither getter falls back to an old
     * value.
     */
    public static void cleanToken(){
        TokenRefreshManager.INSTANCE.setAccessToken(null);
        TokenRefreshManager.INSTANCE.setRefreshToken(null);
        mmkvManager.putString(ACCESS_TOKEN_KEY,null);
        mmkvManager.putString(REFRESH_TOKEN_KEY,null);
    }

    /**
     * Null arguments are written to both places as they are.
     */
    public static void setToken(String token, String refreshToken){
        TokenRefreshManager.INSTANCE.setAccessToken(token);
        TokenRefreshManager.INSTANCE.setRefreshToken(refreshToken);
        mmkvManager.putString(ACCESS_TOKEN_KEY,token);
        mmkvManager.putString(REFRESH_TOKEN_KEY,refreshToken);
    }

    public static String getRequestUrl(TuyaApiParams params){
        // A host that differs from the default service host is used as given. When it equals the
        // default host, the highway URL is used instead.
        String serviceHostUrl = !TextUtils.equals(params.getServerHostUrl(),TuyaSmartNetWork.getServiceHostUrl()) ? params.getServerHostUrl() : TuyaSmartNetWork.getHighwayServiceUrl();
        String apiName = params.getApiName();
        String httpMethod = params.getHttpMethod();
        if(isHostValid(serviceHostUrl)){
            if(TextUtils.equals("GET",httpMethod)){
                // GET puts the business params in the query. Other methods join host and apiName
                // as strings, so one of them must supply the "/".
                return  getRequestUrl(serviceHostUrl,apiName,params.getBusinessParams());
            } else {
                return serviceHostUrl + apiName;
            }
        } else {
            // A host without a parseable host part falls back to the URL already in params.
            return params.getRequestUrl();
        }
    }

    /**
     * A string without a scheme, such as "host/path", parses with a null host and is rejected.
     */
    public static boolean isHostValid(String serviceHostUrl){
        if(TextUtils.isEmpty(serviceHostUrl))
            return false;
        URI uri = null;
        try {
            uri = new URI(serviceHostUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if(uri == null)
            return false;
        String host = uri.getHost();
        return !TextUtils.isEmpty(host);
    }

    public static String getRequestUrl(String serviceHostUrl, String apiName, Map param) {
        HttpUrl.Builder builder = HttpUrl.parse(serviceHostUrl).newBuilder();
        // Stripping the leading "/" avoids an empty first path segment. Values go through
        // String.valueOf, so a null value becomes "null".
        if (apiName.startsWith("/")) {
            builder.addPathSegments(apiName.substring(1));
        } else {
            builder.addPathSegments(apiName);
        }
        if (param != null && !param.isEmpty()) {
            Iterator iterator = param.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (entry != null) {
                    builder.addQueryParameter((String) entry.getKey(), String.valueOf(entry.getValue()));
                }
            }

            return builder.build().toString();
        } else {
            return builder.build().toString();
        }
    }

    public static Map<String, String> getRequestHeaderFromApiParams(TuyaApiParams apiParams) {
        Map<String, String> defaultHeaderMap = TuyaSmartNetWork.getRequestHeaders();
        Map<String, String> newHeaders = new HashMap<>(defaultHeaderMap);
        Map<String, String> headers = apiParams.getRequestBody();
        // putAll runs after the copy, so the request's own headers override the defaults that
        // share a key.
        newHeaders.putAll(headers);
        return transferHeaderKeys(newHeaders,apiParams);
    }
}
