/*
 * Carries the values a device's activation needs as plain fields. Every field is a String with a
 * matching getter and setter, and nothing here checks, derives or combines them.
 */
package com.tuya.sdk.config.bean;

/** What activates a device on the local network: the user, the cloud's addresses and the time zone. */
public class ActiveBean {
    private String uid;
    private String token;
    /**
     * The HTTP and MQTT addresses are kept apart, and neither is checked for form.
     */
    private String httpUrl;
    private String mqUrl;
    /**
     * The time zone's format is not checked or parsed here, and an unset value reads as null.
     */
    private String timeZone;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getMqUrl() {
        return mqUrl;
    }

    public void setMqUrl(String mqUrl) {
        this.mqUrl = mqUrl;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
