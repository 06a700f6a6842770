/*
 * A fastjson type token for parsing JSON into an insertion-ordered map of string keys to JSON
 * arrays.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class LinkedHashMapTypeReference3 extends TypeReference<LinkedHashMap<String, JSONArray>> {
    public LinkedHashMapTypeReference3(SigMeshSchemaParser owner) {}
}
