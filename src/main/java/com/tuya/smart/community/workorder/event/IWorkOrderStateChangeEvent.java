/*
 * Callback type whose implementers receive an OrderChangedEvent through onEvent.
 */
package com.tuya.smart.community.workorder.event;

import unnamed.OrderChangedEvent;

public interface IWorkOrderStateChangeEvent {
    void onEvent(OrderChangedEvent event);
}
