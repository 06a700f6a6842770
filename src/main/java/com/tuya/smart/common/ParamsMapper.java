/*
 * Single-method contract that turns a string, an object and a second string into a parameter map.
 */
package com.tuya.smart.common;

import java.util.Map;

public interface ParamsMapper {
    Map<String, Object> convertParams(final String s, final Object o, final String s2);
}
