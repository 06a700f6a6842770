/*
 * Holds a single raw data string as a plain public mutable field.
 */
package com.tuya.smart.common;

public class ConfigInfo2 {

    public String rawData;

}
