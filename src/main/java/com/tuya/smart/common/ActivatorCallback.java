/*
 * Marker type with no methods; implementers share only this common type.
 */
package com.tuya.smart.common;

public interface ActivatorCallback {
}
