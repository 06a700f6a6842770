/*
 * Fastjson type token targeting a key-order-preserving LinkedHashMap<String, Object>; the
 * constructor argument is ignored.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class MapTypeReference5 extends TypeReference<LinkedHashMap<String, Object>> {
    public MapTypeReference5(ParserOptions parserOptions) {
    }
}
