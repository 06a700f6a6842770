package com.tuya.smart.panel.base.view;

/**
 * The view of a device's or group's "more" settings page.
 */
public interface IPanelMoreView {
}
