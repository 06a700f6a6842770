/*
 * Subscriber contract that receives a changed-event payload for the urgent-help configuration.
 */
package com.tuya.community.urgenthelp.view.event;

import unnamed.ShakeableChangedEvent;

public interface UrgentHelpConfigChangedEvent {
    void onEvent(ShakeableChangedEvent configData);
}
