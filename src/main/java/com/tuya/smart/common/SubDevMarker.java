/*
 * Empty marker interface that declares no methods.
 */
package com.tuya.smart.common;

public interface SubDevMarker {

}
