package com.tuya.smart.community.renthouse.view.event;

/** Hears RentOperateEvent on the event bus. */
public interface CommunityRentOperateSuccessEvent {
    void onEvent(RentOperateEvent event);
}
