package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;

import java.util.List;

/**
 * Member callbacks pass both the list position and the uid, so one row can be refreshed without
 * reloading every member.
 */
public interface ISecurityModeSettingView {
    void showMembers(int modeType, List<CommunitySecurityModeSettingBean.MemberBean> memberBeanList);
    void showToast(String message);
    void showLoading();
    void hideLoading();

    void onModeChanged(int position, int mode);
    void onMemberRemoved(int position, long uid);
    void onMemberUpdated(int position, long uid);
    void onMemberAdded(int position, long uid);
    void onError(String errorCode, String errorMessage);
    void onSaveSuccess();
}
