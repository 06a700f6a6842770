/*
 * Declares no methods; it serves only as a type marker.
 */
package com.tuya.smart.common;

public interface CommandMarker3 {

}
