/*
 * Type token that lets fastjson parse JSON into an insertion-ordered map from string keys to
 * values.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class LinkedHashMapTypeReference4 extends TypeReference<LinkedHashMap<String, Object>> {
    public LinkedHashMapTypeReference4(ApiClientHolder holder) {
    }
}
