package com.tuya.smart.community.common.bean;

/**
 * A token to upload one file with: where to send it and the token the upload carries.
 */
public class TokenInfoBean {
    private String token;
    private String uploadUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
