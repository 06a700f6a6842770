/*
 * Response wrapper whose items list holds the mode setting beans.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.List;

/**
 * <p>
 * 安防设置响应数据
 * </p>
 */

public class CommunitySecurityModeSettingResponse {
    public List<CommunitySecurityModeSettingBean> items;
}
