package com.tuya.smart.community.workorder.bean;

/**
 * The resident as the community knows them.
 */
public class GetMyInfoBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
