/*
 * Maps one raw value to output keys through a JSON strategy. Each top-level key of the strategy
 * holds a JSON string that maps value text to an output value. A key is emitted only when one of
 * its entries matches the data.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.Map;

public class EnumStrategyMapper implements ParamsMapper {
    public static volatile EnumStrategyMapper instance;

    @Override
    public Map<String, Object> convertParams(String category, Object data, String strategy) {
        Map<String, Object> result = new HashMap<>();
        JSONObject jsonObject = JSON.parseObject(strategy);
        if (jsonObject != null) {
            for(String key : jsonObject.keySet()) {
                // Each strategy value must itself be a JSON string, because the cast throws
                // ClassCastException for a nested object or a number.
                JSONObject enumMapping = JSON.parseObject((String) jsonObject.get(key));
                if (enumMapping != null) {
                    for(String temp : enumMapping.keySet()) {
                        if (temp.equals(data + "")) {
                            Object val = enumMapping.get(temp);
                            if (val != null) {
                                result.put(key, val);
                            }
                        }
                    }
                } else {
                    L.e("EnumStrategy", "enumMapping value is empty");
                }
            }
        } else {
            L.e("EnumStrategy", "strategyValue is empty");
        }

        // When the strategy parses to null, the method only logs and returns an empty map, never
        // null; an inner mapping that parses to null only skips its own key.
        return result;
    }
}
