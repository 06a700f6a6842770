/*
 * Declares an empty interface with no methods or constants.
 */
package com.tuya.smart.common;

public interface CommonMarker {
}
