package com.tuyasmart.stencil.event;

import unnamed.OpenPanelEventModel;

/** Hears on the SDK's event bus that a device's control panel is to be opened. */
public interface OpenDevControlPanelEvent {
    void onEventMainThread(OpenPanelEventModel event);
}
