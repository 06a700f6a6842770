package com.tuya.smart.community.mobile.domain.bean;

/**
 * One property contact: the name shown and the phone it calls.
 */
public class CommMobileBean {
    private String name;
    private String phone;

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
}
