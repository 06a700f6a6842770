/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.tuya.smart.common;

public interface ListenerMarkerInterface {
}
