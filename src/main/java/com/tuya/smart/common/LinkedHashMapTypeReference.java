/*
 * Fastjson type token for LinkedHashMap<String, Object>, so parsed objects keep their key order.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class LinkedHashMapTypeReference extends TypeReference<LinkedHashMap<String, Object>> {
    public LinkedHashMapTypeReference(ApiClientHolder owner) {
    }
}
