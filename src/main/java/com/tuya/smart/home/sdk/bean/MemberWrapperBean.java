package com.tuya.smart.home.sdk.bean;

/** A member to add or change: a member with its country code and auto-accept; -999 as role leaves the role unsent. */
public class MemberWrapperBean extends MemberBean {
    private String countryCode;
    private boolean autoAccept;

    public MemberWrapperBean() {
        setRole(-999);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    public void setAutoAccept(boolean autoAccept) {
        this.autoAccept = autoAccept;
    }
}
