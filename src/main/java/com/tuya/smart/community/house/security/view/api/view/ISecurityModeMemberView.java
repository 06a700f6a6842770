package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityMemberWrapBean;

/**
 * View for the mode member list. Members arrive wrapped in one bean.
 */
public interface ISecurityModeMemberView {
    void onMembersLoaded(CommunitySecurityMemberWrapBean bean);
    void onMembersLoadFailed(String errorCode, String errorMessage);
}
