/*
 * Holds a label with a selected flag that starts out false.
 */
package com.tuya.smart.common;

public class StatusHolder {
    public String label;
    public boolean selected = false;
}
