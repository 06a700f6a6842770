/*
 * Declares an empty interface with no methods to implement.
 */
package com.tuya.smart.common;

public interface ParseListener {
}
