package com.tuya.sdk.home.bean;

import java.util.Map;

/** The cloud's signed upload: the URL to put the file to, the headers the signature covers, the file's key. */
public class StorageSignV3 {
    private String url;
    private Map<String, String> headers;
    private String cloudKey;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getCloudKey() {
        return cloudKey;
    }

    public void setCloudKey(String cloudKey) {
        this.cloudKey = cloudKey;
    }
}
