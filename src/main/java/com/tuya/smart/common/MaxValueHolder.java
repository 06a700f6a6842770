/*
 * Shared default instance whose mutable priority starts at Integer.MAX_VALUE.
 */
package com.tuya.smart.common;

public class MaxValueHolder {
    public static final MaxValueHolder DEFAULT = new MaxValueHolder();
    public int priority = Integer.MAX_VALUE;
}
