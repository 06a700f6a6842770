/*
 * Holds the account's service addresses and region code as nine plain string fields with getters
 * and setters. None is parsed or checked, so each is null until set, and a caller must handle a
 * missing one.
 */
package com.tuya.community.android.user.bean;

/**
 * The cloud addresses the resident's account is served from.
 */
public class CommunityDomain {
    private String aispeechHttpsUrl;
    private String gwApiUrl;
    private String gwMqttUrl;
    private String logUrl;
    /**
     * None of the addresses is checked for a scheme or a format, so any text the source gives
     * passes through unchanged.
     */
    private String mobileApiUrl;
    private String mobileMediaMqttUrl;
    /**
     * mobileMqttsUrl and mobileMqttUrl differ by one letter; take care not to swap their getters
     * or setters when mapping data in.
     */
    private String mobileMqttsUrl;
    private String mobileMqttUrl;
    /**
     * regionCode is a plain string like the rest, with no set of allowed values here.
     */
    private String regionCode;

    public String getAispeechHttpsUrl() {
        return aispeechHttpsUrl;
    }

    public void setAispeechHttpsUrl(String aispeechHttpsUrl) {
        this.aispeechHttpsUrl = aispeechHttpsUrl;
    }

    public String getGwApiUrl() {
        return gwApiUrl;
    }

    public void setGwApiUrl(String gwApiUrl) {
        this.gwApiUrl = gwApiUrl;
    }

    public String getGwMqttUrl() {
        return gwMqttUrl;
    }

    public void setGwMqttUrl(String gwMqttUrl) {
        this.gwMqttUrl = gwMqttUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }

    public String getMobileMediaMqttUrl() {
        return mobileMediaMqttUrl;
    }

    public void setMobileMediaMqttUrl(String mobileMediaMqttUrl) {
        this.mobileMediaMqttUrl = mobileMediaMqttUrl;
    }

    public String getMobileMqttsUrl() {
        return mobileMqttsUrl;
    }

    public void setMobileMqttsUrl(String mobileMqttsUrl) {
        this.mobileMqttsUrl = mobileMqttsUrl;
    }

    public String getMobileMqttUrl() {
        return mobileMqttUrl;
    }

    public void setMobileMqttUrl(String mobileMqttUrl) {
        this.mobileMqttUrl = mobileMqttUrl;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
