/*
 * Captures the generic type LinkedHashMap<String, Object> so that fastjson can deserialize into an
 * insertion-ordered map.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public final class LinkedHashMapTypeReference2 extends TypeReference<LinkedHashMap<String, Object>> {
}
