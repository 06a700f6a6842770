package com.tuya.smart.personal.ui.base.event;

import unnamed.RefreshEvent;

/** Hears that a page is to refresh. */
public interface FragmentRefreshEvent {
    void onEvent(RefreshEvent event);
}
