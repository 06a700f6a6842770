/*
 * Wraps a single mutable boolean so that holders can share and change it.
 */
package com.tuya.smart.common;

public class EnabledFlag {
    public boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
