package com.tuya.smart.login.skt.api.entity;

/** One account binding request: the account (mobile number or email), its country code, the verification code and the session. */
public class BindRequestEntity {
    private String account;
    private String countryCode;
    private String authCode;
    private String sid;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
