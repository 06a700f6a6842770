/*
 * Merges the "data" lists of several result maps into one map, for callers that receive partial
 * results in batches.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataMergeCallBack implements ITemporaryCallBack {
    @Override
    public List<Map<String, Object>> onHandler(String type, String commandCode, List<Map<String, Object>> datas) {
        ArrayList arrayList = new ArrayList();
        // Example: [{data:[a]}, {data:[b,c]}, {}] becomes [{data:[a,b,c]}]. Maps without a "data"
        // entry add nothing.
        for (Map<String, Object> map : datas) {
            List list = (List) map.get("data");
            if (list != null) {
                arrayList.addAll(list);
            }
        }
        if (!arrayList.isEmpty()) {
            Map map2 = new HashMap();
            map2.put("data", arrayList);
            List list = new ArrayList();
            list.add(map2);
            return list;
        }
        // Empty or data-less input yields null, not an empty list.
        return null;
    }
}
