package com.tuya.smart.community.activity.domain.bean;

/** A page of community activities (CommunityActivityApi.queryActivityList); nothing reads a member of it. */
public class CommunityActivityListResponse {
}
