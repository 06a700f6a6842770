/*
 * Captures HashMap<String, Object> as a fastjson TypeReference, so parsing keeps the generic
 * arguments.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public final class HashMapTypeReference extends TypeReference<HashMap<String, Object>> {
}
