/*
 * Declares no members, so implementing it only tags a class.
 */
package com.tuya.smart.common;

public interface MarkerInterface3 {

}
