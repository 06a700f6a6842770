package com.tuya.smart.android.network;

import java.util.HashMap;
import java.util.Map;

/**
 * One cloud API call: its name and version, the post data sent as one JSON object, and the
 * plain parameters sent beside it.
 */
public class TuyaApiParams {
    private final String apiName;
    private final String apiVersion;
    private final String countryCode;
    private final Map<String, Object> postData = new HashMap<>();
    private final Map<String, Object> urlParams = new HashMap<>();
    /** Calls need the signed-in user's session unless they say otherwise, as sign-in's own calls do. */
    private boolean sessionRequire = true;
    /** Whether the answer may be kept; the request layer keeps none, so every call goes to the cloud. */
    private boolean shouldCache;
    /** Whether the call is marked as an sp request; the request layer sends every call alike. */
    private boolean spRequest;
    /** Whether the call asks for the phone's location; the request layer sends none. */
    private boolean locationRequire;
    private String ctId;
    private String bizDM;

    public TuyaApiParams(String apiName, String apiVersion) {
        this(apiName, apiVersion, null);
    }

    public TuyaApiParams(String apiName, String apiVersion, String countryCode) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
        this.countryCode = countryCode;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    /** A session-required call sends the signed-in user's sid. */
    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setSpRequest(boolean spRequest) {
        this.spRequest = spRequest;
    }

    public void setLocationRequire(boolean locationRequire) {
        this.locationRequire = locationRequire;
    }

    /** The trace id of a pairing's requests; the request layer sends none. */
    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    /** The business domain a request is traced under; the request layer sends none. */
    public void setBizDM(String bizDM) {
        this.bizDM = bizDM;
    }

    public void setGid(long gid) {
        urlParams.put("gid", gid);
    }

    /** The home the request is for (0 when none is set). */
    public long getGid() {
        Object gid = urlParams.get("gid");
        return gid == null ? 0L : (Long) gid;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    /** The same, under the getter name that makes it Kotlin's `sessionRequire` property. */
    public boolean getSessionRequire() {
        return sessionRequire;
    }

    /** Takes another request's post data in place of this one's. */
    public void setPostData(Map<String, Object> data) {
        postData.clear();
        postData.putAll(data);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public Map<String, Object> getUrlParams() {
        return urlParams;
    }
}
