package com.tuya.smart.community.home.api.event;

/** Hears that the community home is to reload (a subscriber of the SDK event bus). */
public interface CommunityHomeRefreshEvent {
    void onEvent(CommunityRefreshEvent event);
}
