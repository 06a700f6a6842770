/*
 * Declares a generic marker interface with no methods; its type parameter is not used here.
 */
package com.tuya.smart.common;

public interface TypedMarker<TYPE> {
}
