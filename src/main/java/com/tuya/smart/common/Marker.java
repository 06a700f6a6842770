/*
 * Declares no members, so implementing it adds no behaviour.
 */
package com.tuya.smart.common;

public interface Marker {
}
