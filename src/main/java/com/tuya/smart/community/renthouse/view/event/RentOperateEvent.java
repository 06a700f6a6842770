package com.tuya.smart.community.renthouse.view.event;

/** Posted on the event bus when a rental was published, put on or off: rental lists reload. */
public class RentOperateEvent {
}
