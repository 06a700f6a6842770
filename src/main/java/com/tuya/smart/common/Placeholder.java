/*
 * An empty public class with no fields, methods or behavior.
 */
package com.tuya.smart.common;

public class Placeholder {
}
