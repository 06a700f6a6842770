package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityMemberWrapBean;

/**
 * View for the mode member list. Members arrive wrapped in one bean.
 */
public interface ISecurityModeMemberView {
    void showMemberList(CommunitySecurityMemberWrapBean bean);
    void onError(String errorCode, String errorMessage);

    // The names the mode settings screen answers by.
    void onMembersLoaded(CommunitySecurityMemberWrapBean bean);
    void onMembersLoadFailed(String errorCode, String errorMessage);

    // The names the mode settings presenter calls.

    default void showMembers(CommunitySecurityMemberWrapBean bean) {
        onMembersLoaded(bean);
    }

    default void showMembersError(String errorCode, String errorMessage) {
        onMembersLoadFailed(errorCode, errorMessage);
    }
}
