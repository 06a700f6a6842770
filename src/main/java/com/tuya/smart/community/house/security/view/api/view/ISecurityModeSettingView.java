/*
 * Callbacks for the security mode settings screen. The abstract methods are the ones the screen
 * implements. The default methods are the ones the presenter calls, and each forwards to an
 * abstract method, so an implementer only has to provide the abstract set.
 */
package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;

import java.util.List;

public interface ISecurityModeSettingView {
    void showMembers(int modeType, List<CommunitySecurityModeSettingBean.MemberBean> memberBeanList);
    void showToast(String message);
    void onError(String errorCode, String errorMessage);
    void onSaveSuccess();

    // The names the mode settings screen shows each setting by, per mode (1 at home, 2 away).
    void showNotifyMembers(int mode, List<CommunitySecurityModeSettingBean.MemberBean> memberBeanList);
    void showContent();
    void showDefenceZoneCount(int mode, long count);
    void showDelay(int mode, long delay);
    void showDelayReport(int mode, long delay);
    void showNotifyProperty(int mode, int warn);
    void onSettingsLoadFailed();
    void onSettingUpdated();
    void onSettingUpdateFailed(String errorCode, String errorMessage);

    // The names the mode settings presenter calls.

    default void onModeListLoaded() {
        showContent();
    }

    /**
     * The count given as mode time goes on to showDefenceZoneCount unchanged.
     */
    default void showModeTime(int mode, long count) {
        showDefenceZoneCount(mode, count);
    }

    /** The mode's alarm option (1 yes, 0 no). */
    default void showModeId(int mode, long warn) {
        // The long is cast to int, which keeps its low 32 bits. The values 1 and 0 pass through
        // unchanged.
        showNotifyProperty(mode, (int) warn);
    }

    default void showEntryDelay(int mode, long delay) {
        showDelay(mode, delay);
    }

    default void showAlarmDuration(int mode, long delay) {
        showDelayReport(mode, delay);
    }

    /**
     * Both the error code and the message are dropped, and only the no-argument failure callback
     * runs.
     */
    default void showModeListError(String errorCode, String errorMessage) {
        onSettingsLoadFailed();
    }

    default void onSaveFailure() {
        // Both arguments are null here, so onSettingUpdateFailed implementations must accept
        // nulls.
        onSettingUpdateFailed(null, null);
    }
}
