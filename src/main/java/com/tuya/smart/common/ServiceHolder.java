/*
 * Holds three public references, of types BleServiceMatcher, StringPairCallback and
 * NotifyCallback, with no behaviour of its own.
 */
package com.tuya.smart.common;

public class ServiceHolder {
    public BleServiceMatcher primary;
    public StringPairCallback secondary;
    public NotifyCallback tertiary;
}
