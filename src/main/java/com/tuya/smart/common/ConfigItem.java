/*
 * Immutable holder of one device setting; the constructor takes enabled before label, unlike the
 * field order.
 */
package com.tuya.smart.common;

public class ConfigItem {
    public final String deviceId;
    public final String label;
    public final boolean enabled;
    public final String value;

    public ConfigItem(String deviceId, boolean enabled, String label, String value) {
        this.deviceId = deviceId;
        this.label = label;
        this.enabled = enabled;
        this.value = value;
    }
}
