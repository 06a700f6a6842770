package com.tuya.community.family.management.data.entity;

/**
 * One contact of the property company: a name and a phone number.
 */
public class PropertyPhoneBean {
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
