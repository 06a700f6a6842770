/*
 * Empty class with no fields or methods, holding no state and defining no behaviour.
 */
package com.tuya.smart.common;

public class UnusedHolder {
}
