/*
 * Fastjson type token for an insertion-ordered map of String to Object.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class MapTypeReference3 extends TypeReference<LinkedHashMap<String, Object>> {
    public MapTypeReference3(TypeHint typeHint){

    }
}
