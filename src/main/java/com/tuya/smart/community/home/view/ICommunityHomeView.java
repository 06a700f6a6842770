package com.tuya.smart.community.home.view;

/**
 * View contract for the community home screen title, subtitle and refresh.
 */
public interface ICommunityHomeView {
    /**
     * 社区小区头部字样
     */
    void showCommunityName(String str);

    /**
     * 社区小区副标题字样
     */
    void showCommunityManagerName(String str);

    void stopRefresh();

    /** The resident has no community house: the title says so. */
    void showNoCommunity();
}
