/*
 * Lets fastjson parse JSON into an insertion-ordered string-to-object map.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public final class StringObjectMapTypeReference2 extends TypeReference<LinkedHashMap<String, Object>> {}
