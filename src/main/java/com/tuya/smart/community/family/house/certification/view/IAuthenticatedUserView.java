/*
 * View contract for showing a community name and switching to the authenticated page.
 */
package com.tuya.smart.community.family.house.certification.view;

public interface IAuthenticatedUserView {

    /**
     * 展示当前管理的小区名
     * @param communityName
     */
    void showUserName(String communityName);

    /**
     * 展示已认证页面
     */
    void showAuthenticatedPage();
}
