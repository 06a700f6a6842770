/*
 * Fastjson type token for parsing JSON into a LinkedHashMap of strings to objects, which keeps key
 * order.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class MapTypeReference2 extends TypeReference<LinkedHashMap<String, Object>> {

    public MapTypeReference2(ApiClientHolder owner) {
    }
}
