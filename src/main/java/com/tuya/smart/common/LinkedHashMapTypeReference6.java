/*
 * Carries LinkedHashMap<String, Object> as a fastjson TypeReference, so parsed JSON keeps key
 * order.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

public class LinkedHashMapTypeReference6 extends TypeReference<LinkedHashMap<String, Object>> {
    public LinkedHashMapTypeReference6(DeviceSyncOwner owner) {}
}
