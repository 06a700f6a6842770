/*
 * Holds one device group's fields as plain mutable state: its id and name, the ids of its member
 * devices beside their DeviceBean objects, and display, product, mesh and data point fields.
 * Setters store what they get and getters hand back the same references, so a list or map taken
 * from a getter and then changed alters the bean. Nothing ties devIds, deviceBeans and deviceNum
 * together; whoever fills the bean must keep them in step.
 */
package com.tuya.smart.sdk.bean;

import java.util.Map;
import java.util.List;

/**
 * A group of devices of the user's homes.
 */
public class GroupBean {
    private long id;
    private String name;
    /**
     * Set apart from deviceBeans, so the two lists can differ in length and order.
     */
    private List<String> devIds;
    private List<DeviceBean> deviceBeans;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    /** The group's devices that the SDK knows. */
    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }

    private String iconUrl;
    private String meshId;
    private String localId;
    private String productId;
    /**
     * Kept apart from homeDisplayOrder; each has its own setter and neither is worked out from the
     * other.
     */
    private int displayOrder;
    private String category;
    /**
     * A long that reads 0 until set; the bean gives it no unit and no check.
     */
    private long time;
    private Map<String, Object> dps;
    /**
     * A primitive int, so a group whose data never sets it reads as type 0.
     */
    private int type;
    private String localKey;
    private String pv;
    private int deviceNum;
    /**
     * dpName and dpCodes are separate maps with no link to dps; a key in one need not appear in
     * the others.
     */
    private Map<String, String> dpName;
    private int homeDisplayOrder;
    private boolean standard;
    private Map<String, Object> dpCodes;
    private boolean isShare;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public Map<String, String> getDpName() {
        return dpName;
    }

    public void setDpName(Map<String, String> dpName) {
        this.dpName = dpName;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public Map<String, Object> getDpCodes() {
        return dpCodes;
    }

    public void setDpCodes(Map<String, Object> dpCodes) {
        this.dpCodes = dpCodes;
    }

    /**
     * Returns a primitive boolean, while DeviceBean's getter of the same name boxes its field into
     * a Boolean, so code reading a group's flag needs no null check.
     */
    public boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }
}
