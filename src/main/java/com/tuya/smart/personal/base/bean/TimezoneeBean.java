package com.tuya.smart.personal.base.bean;

/**
 * A time zone the user can choose: its id (e.g. "Asia/Shanghai") and its name as shown.
 */
public class TimezoneeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
