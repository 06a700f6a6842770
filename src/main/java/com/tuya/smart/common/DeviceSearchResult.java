/*
 * Subtype of AbstractDeviceTask that adds no members of its own.
 */
package com.tuya.smart.common;

public class DeviceSearchResult extends AbstractDeviceTask {
}
