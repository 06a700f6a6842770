/*
 * Fastjson type reference that parses into LinkedHashMap<String, Object>; the options argument is
 * ignored.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class LinkedHashMapTypeRef extends TypeReference<LinkedHashMap<String, Object>> {
    public LinkedHashMapTypeRef(ParserOptions options) {
    }
}
