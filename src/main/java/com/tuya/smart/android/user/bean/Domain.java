package com.tuya.smart.android.user.bean;

/**
 * The cloud addresses a user's requests go to, as the cloud gives them with the user.
 */
public class Domain {
    private String mobileApiUrl;

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }
}
