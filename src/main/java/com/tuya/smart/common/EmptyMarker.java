/*
 * Declares a marker interface with no methods, so implementing it adds no behavior.
 */
package com.tuya.smart.common;

public interface EmptyMarker {
}
