package com.tuya.smart.personal.estate_delegate.bean;

/**
 * Where to upload a file, and the token the upload carries.
 */
public class TokenInfoBean {
    private String uploadUrl;
    private String token;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
