package com.tuya.sdk.home.bean;

/**
 * A device or group of a home as the cloud's sort answer gives it: its id, its type and its place in the home.
 */
public class DeviceSortResponseBean {
    private String bizId;
    private int bizType;
    private int homeDisplayOrder;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }
}
