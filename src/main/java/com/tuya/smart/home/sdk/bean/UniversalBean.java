package com.tuya.smart.home.sdk.bean;

/**
 * The cloud's answer for one device or group that a relation request moved: its id, its kind (1 a device,
 * 2 a group) and its new place in the list.
 */
public class UniversalBean extends DeviceAndGroupInRoomBean {
    private int displayOrder;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
