/*
 * Marker interface for the BLE scan screen view; it declares no methods.
 */
package com.tuya.smart.config.ble.view;

public interface IScanDeviceView {
}
