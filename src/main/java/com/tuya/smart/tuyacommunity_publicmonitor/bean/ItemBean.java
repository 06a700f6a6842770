/*
 * A single row in a monitor list, tagged by type as a device item, a group header or a divider.
 * Device rows carry a name, a device id, a status and a thumbnail URL. Header and divider rows
 * come from the static factories, which fill the unused fields with empty strings and a status of
 * -1. The type is a plain int, so any value can be stored through the full constructor or setType.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.bean;

public class ItemBean {
    /**
     * The three type constants are consecutive values counted from NORMAL, so a new type added as
     * NORMAL + 3 stays distinct from them.
     */
    public interface ItemType {
        int NORMAL = 16;
        int GROUP_HEADER = NORMAL + 1;
        int DIVIDER = NORMAL + 2;
    }

    private String mName;
    private String mDeviceId;

    private int mType = ItemType.NORMAL;
    private int mDeviceStatus;

    private String monitorThumbnailsUrl;

    /**
     * Builds a NORMAL row whose status stays 0 and whose thumbnail URL stays null, unlike
     * newItemBean, which sets both.
     */
    public ItemBean(String name, String id) {
        this.mName = name;
        this.mDeviceId = id;
        this.mType = ItemType.NORMAL;
    }

    public ItemBean(String name, String id, int type, int status, String thumbnails) {
        this.mName = name;
        this.mDeviceId = id;
        this.mType = type;
        this.mDeviceStatus = status;
        this.monitorThumbnailsUrl = thumbnails;
    }

    public static ItemBean newItemBean(String name, String id, int status, String thumbnail) {
        return new ItemBean(name, id, ItemType.NORMAL, status, thumbnail);
    }

    /**
     * A header uses only the name; its id and thumbnail are empty strings, not null.
     */
    public static ItemBean newHeaderBean(String name) {
        return new ItemBean(name, "", ItemType.GROUP_HEADER, -1, "");
    }

    public static ItemBean newDivider() {
        return new ItemBean("", "", ItemType.DIVIDER, -1, "");
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmId() {
        return mDeviceId;
    }

    public void setmId(String mId) {
        this.mDeviceId = mId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getmDeviceStatus() {
        return mDeviceStatus;
    }

    public void setmDeviceStatus(int mDeviceStatus) {
        this.mDeviceStatus = mDeviceStatus;
    }

    public String getMonitorThumbnailsUrl() {
        return monitorThumbnailsUrl;
    }

    public void setMonitorThumbnailsUrl(String monitorThumbnailsUrl) {
        this.monitorThumbnailsUrl = monitorThumbnailsUrl;
    }
}
