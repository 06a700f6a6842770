/*
 * Wraps the given device list, unchanged, in a single map under the key "data" and returns a
 * one-element list holding that map. The scene and emergency scene ID are ignored, and a null
 * device list is stored as null.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemporaryCallbackImpl implements ITemporaryCallBack {

    public TemporaryCallbackImpl(ApiClientHolder owner) {
    }

    @Override
    public List<Map<String, Object>> onHandler(String scene, String emergencySceneID, List<Map<String, Object>> deviceList) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map item = new HashMap();
        item.put("data", deviceList);
        list.add((Map<String, Object>) item);
        return list;
    }
}
