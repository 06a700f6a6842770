package com.tuya.smart.community.choose_pic.bean;

/**
 * Where and with which token one picked file is uploaded, as the cloud's upload token call answers it.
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
