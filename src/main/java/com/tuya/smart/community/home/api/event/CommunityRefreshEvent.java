package com.tuya.smart.community.home.api.event;

/** Posted on the SDK event bus when the community home is to reload its data. */
public class CommunityRefreshEvent {
}
