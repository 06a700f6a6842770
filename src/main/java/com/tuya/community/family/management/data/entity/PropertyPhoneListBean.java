/*
 * Holds a list of property phone entries in the field data. The no-argument constructor leaves
 * that list null until setData is called.
 */
package com.tuya.community.family.management.data.entity;

import java.util.List;

public class PropertyPhoneListBean {
    private List<PropertyPhoneBean> data;

    public PropertyPhoneListBean() {

    }

    public PropertyPhoneListBean(List<PropertyPhoneBean> data) {
        this.data = data;
    }

    public List<PropertyPhoneBean> getData() {
        return data;
    }

    public void setData(List<PropertyPhoneBean> data) {
        this.data = data;
    }
}
