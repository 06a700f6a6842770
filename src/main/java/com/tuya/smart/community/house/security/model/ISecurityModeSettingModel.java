/*
 * Declares the mode settings model: reads and updates of a mode's id, delays, alarm option and
 * members. The methods fall into three groups, addressed by mode index, by mode type, and under
 * the names the presenter calls. Several values are written as int but read back as long, so a
 * caller comparing them must widen the int.
 */
package com.tuya.smart.community.house.security.model;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;

import java.util.List;

public interface ISecurityModeSettingModel {

    long getModeId(int modeIndex);

    long getModeTime(int modeIndex);
    /**
     * Takes the delay as an int, although getModeTime reads it back as a long.
     */
    void setModeTimer(String communityId,int modeIndex, int delay);

    List<CommunitySecurityModeSettingBean.MemberBean> getModeMembers(int modeIndex);

    void setModeOption(String communityId,int modeIndex,int type);

    void setModeMemberList(String communityId, int modeIndex, List<CommunitySecurityModeSettingBean.MemberBean> deviceIds) ;


    // The names the mode settings model implements: each mode type (1 at home, 2 away) keeps its settings.
    void queryModeSettings(String communityId, String houseId);
    /**
     * The second id is named homeId here but houseId in queryModeSettings.
     */
    void queryMembers(String communityId, String homeId, int modeType);
    /**
     * Returns the mode id as a String, whereas getModeId in the index group returns a long.
     */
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

    // The names the mode settings presenter calls.
    void loadModeSettings(String communityId, String houseId);
    long getEntryDelay(int modeType);
    long getAlarmDuration(int modeType);
    String getModeName(int modeType);
    void updateMembers(String communityId, int modeType, List<CommunitySecurityModeSettingBean.MemberBean> members);
    /**
     * Unlike its neighbours, this method takes the mode type as a String.
     */
    void updateMemberType(String communityId, String modeType, int notifyProperty);
    void updateEntryDelay(String communityId, int modeType, int seconds);
    void updateAlarmDuration(String communityId, int modeType, int duration);
}
