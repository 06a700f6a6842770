package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

/**
 * Type Reference for LinkedHashMap
 */
public final class LinkedHashMapTypeReference5 extends TypeReference<LinkedHashMap<String, Object>> { }
