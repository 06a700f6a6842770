/*
 * Turns one data-point value into standard parameters by reading strategyValue as a JSON object.
 * Each key whose value is the string "$" receives originValue. Other non-null values are copied as
 * they stand, and null values are dropped.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 默认的策略类，直接映射
 */
public class DefaultStrategy implements ParamsMapper {

    public static volatile DefaultStrategy instance;

    @Override
    public Map<String, Object> convertParams(String dpId, Object originValue, String strategyValue) {
        L.d("Standard-" + "DefaultStrategy", "strategyValue: " + strategyValue);
        Map<String, Object> rightStandardDps = new HashMap<>();

        JSONObject jsonObject = JSON.parseObject(strategyValue);
        Set<String> keys = jsonObject.keySet();
        for (String key : keys) {
            if ("$".equals(jsonObject.get(key))) {
                rightStandardDps.put(key, originValue);
            } else {
                Object temp = jsonObject.get(key);
                if (temp != null) {
                    rightStandardDps.put(key, temp);
                }
            }

        }
        return rightStandardDps;
    }

}
