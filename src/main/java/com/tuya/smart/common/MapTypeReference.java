/*
 * Type token that lets fastjson parse JSON into an insertion-ordered LinkedHashMap of String to
 * Object; the constructor argument is ignored.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class MapTypeReference extends TypeReference<LinkedHashMap<String, Object>> {

    public MapTypeReference(TuyaCameraCardBean tuyaCameraCardBean) {
    }
}
