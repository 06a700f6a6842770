/*
 * Wraps the incoming list of maps in a single map under the key "data" and returns it as a
 * one-element list.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapDataCallback implements ITemporaryCallBack {
    public MapDataCallback(DeviceManager deviceManager) {
    }

    @Override // com.tuya.smart.sdk.api.ITemporaryCallBack
    public List<Map<String, Object>> onHandler(String str, String str2, List<Map<String, Object>> list) {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("data", list);
        arrayList.add(hashMap);
        return arrayList;
    }
}
