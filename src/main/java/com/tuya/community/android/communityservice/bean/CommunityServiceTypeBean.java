package com.tuya.community.android.communityservice.bean;

/**
 * One type of community services, as the SDK's service list gives it.
 */
public class CommunityServiceTypeBean {
}
