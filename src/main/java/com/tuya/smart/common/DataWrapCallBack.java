/*
 * Implements a temporary callback whose handler returns a new one-element list regardless of devId
 * and cachePath; the constructor accepts a HomeCacheModel but keeps no reference to it.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataWrapCallBack implements ITemporaryCallBack {
    public DataWrapCallBack(HomeCacheModel hcm) {

    }

    @Override
    public List<Map<String, Object>> onHandler(String devId, String cachePath, List<Map<String, Object>> devList) {
        // Wraps the whole device list as a single entry under "data"
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> d = new HashMap<>();
        d.put("data", devList);
        list.add(d);
        return list;
    }
}
