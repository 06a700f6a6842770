/*
 * Answers a temporary callback by placing the incoming params list, unchanged, as the "data" entry
 * of one map and returning a list holding only that map. The skill id and the namespace do not
 * affect the result.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemporaryResultHandler implements ITemporaryCallBack {
    public TemporaryResultHandler(ApiClientHolder gatewayHost2) {
    }

    @Override // com.tuya.smart.sdk.api.ITemporaryCallBack
    public List<Map<String, Object>> onHandler(String skillId, String namespace, List<Map<String, Object>> params) {
        List<Map<String, Object>> tmpParams = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("data", params);
        tmpParams.add(map);
        return tmpParams;
    }
}
