/*
 * Describes one security zone: its id, name, device count, removed-device count, and integer
 * enable and provider values. The no-argument constructor leaves strings null and numbers zero,
 * and the other constructor sets all six fields in declaration order.
 */
package com.tuya.smart.community.house.security.domain.bean;

/**
 * <p>
 * 安防区域
 * </p>
 */

public class CommunitySecurityPlaceConfigBean {

    public String defenceZoneConfigId;
    public String name;
    public int deviceNum;
    public int removeDeviceNum;
    /**
     * An int rather than a boolean, so any value the server sends is kept as it arrives.
     */
    public int enable;
    public int deviceProvider;

    public CommunitySecurityPlaceConfigBean() {
    }

    public CommunitySecurityPlaceConfigBean(String defenceZoneConfigId,
            String name, int deviceNum, int removeDeviceNum, int enable, int deviceProvider) {
        this.defenceZoneConfigId = defenceZoneConfigId;
        this.name = name;
        this.deviceNum = deviceNum;
        this.removeDeviceNum = removeDeviceNum;
        this.enable = enable;
        this.deviceProvider = deviceProvider;
    }
}
