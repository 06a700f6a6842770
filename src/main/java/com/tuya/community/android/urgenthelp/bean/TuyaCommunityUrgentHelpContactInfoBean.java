/*
 * Holds one contact's user id, name, phone and role name as strings, with plain getters and
 * setters. @Keep marks the class so code shrinking leaves it and its members in place.
 */
package com.tuya.community.android.urgenthelp.bean;

import androidx.annotation.Keep;

/**
 * An urgent help contact as the cloud gives it.
 */
@Keep
public class TuyaCommunityUrgentHelpContactInfoBean {
    private String userId;
    private String name;
    private String phone;
    private String roleName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
