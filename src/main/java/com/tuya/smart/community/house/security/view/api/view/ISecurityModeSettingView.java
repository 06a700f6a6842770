package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;

import java.util.List;

/**
 * Each setting is shown per mode (1 at home, 2 away), so one mode's rows can be refreshed without
 * the other's.
 */
public interface ISecurityModeSettingView {
    void showNotifyMembers(int mode, List<CommunitySecurityModeSettingBean.MemberBean> memberBeanList);
    void showToast(String message);
    void showContent();
    void showDefenceZoneCount(int mode, long count);
    void showDelay(int mode, long delay);
    void showDelayReport(int mode, long delay);
    void showNotifyProperty(int mode, int warn);
    void onSettingsLoadFailed();
    void onSettingUpdated();
    void onSettingUpdateFailed(String errorCode, String errorMessage);
}
