package com.tuya.smart.community.house.security.model;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;

import java.util.List;

/**
 * Most methods key on modeIndex, but setModeType takes a modeId string and getModeId returns a
 * long; keep these keys apart.
 */
public interface ISecurityModeSettingModel {

    long getModeId(int modeIndex);
    String getModeTitle(int modeIndex);
    int getModeIndex(int modeIndex);
    int getModeStatus(int modeIndex);

    long getModeTime(int modeIndex);
    void setModeTimer(String communityId,int modeIndex, int delay);

    List<CommunitySecurityModeSettingBean.MemberBean> getModeMembers(int modeIndex);

    void setModeOption(String communityId,int modeIndex,int type);

    void setModeAttribute(String communityId,int modeIndex,int mode);

    void setModeMemberList(String communityId, int modeIndex, List<CommunitySecurityModeSettingBean.MemberBean> deviceIds) ;

    void setModeName(String communityId, String name) ;

    void setModeType(String communityId, String modeId, int type) ;
}
