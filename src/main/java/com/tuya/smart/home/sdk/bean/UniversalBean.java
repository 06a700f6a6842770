package com.tuya.smart.home.sdk.bean;

/**
 * The cloud's answer for one device or group that a relation request moved: its id, its kind (1 a device,
 * 2 a group) and its new place in the list.
 */
public class UniversalBean {
    private String id;
    private int type;
    private int displayOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
