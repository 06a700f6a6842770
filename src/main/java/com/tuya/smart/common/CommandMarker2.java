/*
 * Empty interface with no members, so it adds no behavior of its own.
 */
package com.tuya.smart.common;

public interface CommandMarker2 {
}
