package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands the local sends' collected cost events on as one entry under "data", as the manager's hardware log does. */
public class LanLogHandler implements ITemporaryCallBack {
    public final LocalHardwareManager manager;

    public LanLogHandler(LocalHardwareManager manager) {
        this.manager = manager;
    }

    @Override
    public List<Map<String, Object>> onHandler(String id, String key, List<Map<String, Object>> list) {
        List<Map<String, Object>> result = new ArrayList<>();
        Map<String, Object> wrapper = new HashMap<>();
        wrapper.put("data", list);
        result.add(wrapper);
        return result;
    }
}
