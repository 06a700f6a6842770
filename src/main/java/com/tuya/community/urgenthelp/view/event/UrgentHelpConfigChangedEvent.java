package com.tuya.community.urgenthelp.view.event;

import unnamed.UrgentHelpConfigData;

/**
 * Event-bus callback fired when the urgent help config changes.
 */
public interface UrgentHelpConfigChangedEvent {
    void onEvent(UrgentHelpConfigData configData);
}
