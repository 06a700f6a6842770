/*
 * Holds one defence zone's data as plain fields with a getter and setter each; nothing is computed
 * or checked, so every value, the enable and deviceProvider codes included, is kept exactly as
 * set.
 */
package com.tuya.community.android.communitysecurity.bean;

import java.util.List;

/**
 * A defence zone of a security mode: its name, whether it is on, and its devices.
 */
public class TuyaCommunityDefenceZoneBean {
    private String defenceZoneConfigId;
    private String name;
    /** 1 on, 0 off. */
    private int enable;
    /** 0 when the resident made the zone and may change its devices. */
    private int deviceProvider;
    /**
     * Kept as its own field, not derived from deviceDtos, so it can differ from that list's size.
     */
    private int deviceNum;
    private int removeDeviceNum;
    /**
     * The list itself is stored, not a copy, so later changes by the caller show through
     * getDeviceDtos; it stays null until set.
     */
    private List<TuyaCommunitySecurityDeviceBean> deviceDtos;

    public String getDefenceZoneConfigId() {
        return defenceZoneConfigId;
    }

    public void setDefenceZoneConfigId(String defenceZoneConfigId) {
        this.defenceZoneConfigId = defenceZoneConfigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnable() {
        return enable;
    }

    /**
     * No range check: a value other than 1 or 0 is stored as given.
     */
    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getDeviceProvider() {
        return deviceProvider;
    }

    public void setDeviceProvider(int deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getRemoveDeviceNum() {
        return removeDeviceNum;
    }

    public void setRemoveDeviceNum(int removeDeviceNum) {
        this.removeDeviceNum = removeDeviceNum;
    }

    public List<TuyaCommunitySecurityDeviceBean> getDeviceDtos() {
        return deviceDtos;
    }

    public void setDeviceDtos(List<TuyaCommunitySecurityDeviceBean> deviceDtos) {
        this.deviceDtos = deviceDtos;
    }
}
