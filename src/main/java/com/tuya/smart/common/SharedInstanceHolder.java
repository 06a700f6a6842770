/*
 * Holds one HgwServiceContainer, created when this class is first loaded and shared through a
 * static final field.
 */
package com.tuya.smart.common;

public class SharedInstanceHolder {
    public static final HgwServiceContainer instance = new HgwServiceContainer();
}
