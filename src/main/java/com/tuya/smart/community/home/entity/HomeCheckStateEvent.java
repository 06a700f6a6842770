/*
 * Single-method listener that is handed a HomeCheckStateEventModel on each event.
 */
package com.tuya.smart.community.home.entity;

public interface HomeCheckStateEvent {
    void onEvent(HomeCheckStateEventModel eventModel);
}
