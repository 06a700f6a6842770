/*
 * Response wrapper whose data list holds the zone configuration entries.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.List;

/**
 * <p>
 * 获取房屋安防区域划分，响应数据
 * </p>
 */

public class CommunitySecurityDivideSettingResponse {
    public List<CommunitySecurityPlaceConfigBean> data;
}
