package com.tuya.smart.personal.ui.base.event;

import unnamed.EmptyMarker;

/** Hears that the personal centre's menus are to be built again. */
public interface PersonalUpdateMenuListEvent {
    void onEvent(EmptyMarker event);
}
