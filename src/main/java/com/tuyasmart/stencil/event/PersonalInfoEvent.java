package com.tuyasmart.stencil.event;

import unnamed.UserInfoUpdateEvent;

/** Hears that the user's info (nickname, head picture) changed. */
public interface PersonalInfoEvent {
    void onEvent(UserInfoUpdateEvent event);
}
