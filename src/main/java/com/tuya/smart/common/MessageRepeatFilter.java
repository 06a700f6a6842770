/*
 * Declares no methods, so it serves only as a type that implementing classes carry.
 */
package com.tuya.smart.common;

public interface MessageRepeatFilter {

}
