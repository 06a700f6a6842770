/*
 * Has the same six zone fields as CommunitySecurityPlaceConfigBean, plus deviceDtos, the list of
 * device beans in the zone.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.List;

/**
 * <p>
 * 安防中的具体区域
 * </p>
 */

public class CommunitySecurityPlaceDetailBean {
    public String defenceZoneConfigId;
    public String name;
    public int deviceNum;
    public int removeDeviceNum;
    public int enable;
    public int deviceProvider;
    public List<CommunitySecurityDeviceBean> deviceDtos;
}
