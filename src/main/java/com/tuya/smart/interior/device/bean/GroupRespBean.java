/*
 * Holds one group record from the cloud as private fields with a getter and setter for each.
 * resptime is the one field with a setter and no getter. Unset numbers stay 0, booleans false, and
 * strings and maps null.
 */
package com.tuya.smart.interior.device.bean;

import java.util.Map;

/** A group as the cloud gives it: its devices' product, data points, mesh and the type of group. */
public class GroupRespBean {
    /**
     * The group's id is a long, unlike the string ids of devices and meshes.
     */
    private long id;
    private String name;
    private String iconUrl;
    private String meshId;
    private String localId;
    private String productId;
    /**
     * displayOrder and homeDisplayOrder are two separate orders, each set and read on its own.
     */
    private int displayOrder;
    private String category;
    private long time;
    /**
     * Data point values are kept as Object, so each reader casts them to the type it expects.
     */
    private Map<String, Object> dps;
    /**
     * type and groupType are two distinct ints, each with its own accessors; setting one leaves
     * the other unchanged.
     */
    private int type;
    private String localKey;
    private String pv;
    private int deviceNum;
    /**
     * Maps each data point's id to a display name; it is null until set.
     */
    private Map<String, String> dpName;
    private int homeDisplayOrder;
    private boolean standard;
    /**
     * Kept apart from dps, with its own setter, so filling one map never touches the other.
     */
    private Map<String, Object> dpCodes;
    /**
     * The getter for this flag is isShare, following the boolean bean convention.
     */
    private boolean share;
    private int groupType;
    /** The cloud's time of the answer the group came in. */
    private long resptime;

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

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * With no getter for resptime, this setter is the only access this class gives to it.
     */
    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
