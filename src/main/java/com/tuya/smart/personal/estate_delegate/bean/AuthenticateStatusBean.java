package com.tuya.smart.personal.estate_delegate.bean;

public class AuthenticateStatusBean {

    /**
     * Holds an AuthenticateStatus code from 0 to 3. The default 0 reads as not authenticated.
     */
    private int realNameStatus;
    private String realName;

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
