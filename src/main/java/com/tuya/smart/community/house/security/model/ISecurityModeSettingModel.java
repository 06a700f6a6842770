package com.tuya.smart.community.house.security.model;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;

import java.util.List;

/**
 * Every setting is kept per mode type (1 at home, 2 away); the getters answer from the last loaded
 * modes, the setters change them and send the change.
 */
public interface ISecurityModeSettingModel {
    void queryModeSettings(String communityId, String houseId);
    void queryMembers(String communityId, String homeId, int modeType);
    String getDefenceZoneModeId(int modeType);
    int getDefenceConfigNum(int modeType);
    long getDelaySetTime(int modeType);
    void updateDelaySetTime(String communityId, int modeType, int delaySetTime);
    long getDelayAlarmTime(int modeType);
    void updateDelayAlarmTime(String communityId, int modeType, int delayAlarmTime);
    int getNotifyProperty(int modeType);
    void updateNotifyProperty(String communityId, int modeType, int notifyProperty);
    List<CommunitySecurityModeSettingBean.MemberBean> getMembers(int modeType);
    void setMembers(String communityId, int modeType, List<CommunitySecurityModeSettingBean.MemberBean> members);
}
