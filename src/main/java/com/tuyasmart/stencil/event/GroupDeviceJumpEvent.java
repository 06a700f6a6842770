package com.tuyasmart.stencil.event;

import unnamed.GroupJumpEventModel;

/** Hears on the SDK's event bus that a group's panel is to be opened. */
public interface GroupDeviceJumpEvent {
    void onEvent(GroupJumpEventModel event);
}
