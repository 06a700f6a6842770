/*
 * Declares an empty interface that has no methods or constants.
 */
package com.tuya.smart.common;

public interface DomainListMarker {
}
