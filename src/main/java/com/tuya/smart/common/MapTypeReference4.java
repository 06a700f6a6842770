/*
 * fastjson type token for LinkedHashMap<String, Object>, so parsed maps keep their key insertion
 * order.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class MapTypeReference4 extends TypeReference<LinkedHashMap<String, Object>> {
    public MapTypeReference4(DpsCache dpsCache) {
        super();
    }
}
