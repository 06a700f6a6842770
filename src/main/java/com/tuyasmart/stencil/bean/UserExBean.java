/*
 * Holds the user's profile fields, filled through setters and read back through getters with no
 * checks or conversion. Unset ints read 0 and unset objects read null. extras is an open map for
 * values beyond the named fields. It is stored and handed out as the same reference, so a caller's
 * later changes to that map show through this object.
 */
package com.tuyasmart.stencil.bean;

import com.tuya.smart.android.user.bean.Domain;

/**
 * The user's profile as the cloud keeps it.
 */
public class UserExBean {
    private String username;
    private String nickname;
    private String mobile;
    private String email;
    private String headPic;
    private String timezoneId;
    /**
     * tempUnit and regFrom are raw ints. Nothing here bounds them or says what each number means.
     */
    private int tempUnit;
    private int regFrom;
    private Domain domain;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    private String userType;
    private java.util.Map<String, Object> extras;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the stored map itself, not a copy, or null when setExtras was never called.
     */
    public java.util.Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(java.util.Map<String, Object> extras) {
        this.extras = extras;
    }
}
