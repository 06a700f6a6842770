package com.tuya.smart.community.choose_pic.bean;

/**
 * Leave to upload one file: where to send it and the token to send with it.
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
