/*
 * Plain public fields for one security mode setting: the mode id and type, two long delay values,
 * the notify and config counts, and the members it applies to as userId and userName pairs.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 安防设置 domain bean
 * </p>
 */

public class CommunitySecurityModeSettingBean {
    public String defenceZoneModeId;
    public int defenceZoneType;
    public long delaySetTime;
    public long delayAlarmTime;
    public int notifyProperty;
    public int defenceConfigNum;
    /**
     * Starts as an empty list, so a new bean has no members rather than a null list.
     */
    public List<MemberBean> userIdNameDtos = new ArrayList<>();

    public static class MemberBean {

        public MemberBean(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public MemberBean() {

        }

        public String userId;
        public String userName;
    }
}
