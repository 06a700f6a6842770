/*
 * Captures the generic type LinkedHashMap<String, Object> so fastjson can parse JSON into an
 * insertion-ordered map with string keys.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public final class StringObjectMapTypeReference extends TypeReference<LinkedHashMap<String, Object>> {
}
