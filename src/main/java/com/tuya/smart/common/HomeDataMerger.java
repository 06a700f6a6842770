/*
 * Flattens the "data" lists of all input maps into one list and returns it as a single map under
 * "data", or null when nothing was collected; both string arguments are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeDataMerger implements ITemporaryCallBack {
    @Override
    public List<Map<String, Object>> onHandler(String str, String str2, List<Map<String, Object>> list) {
        Collection collection = new ArrayList();
        for (Map next : list) {
            // A "data" value that is not a List throws ClassCastException, which is printed and
            // that map skipped.
            try {
                List list2 = (List) next.get("data");
                if (list2 != null) {
                    collection.addAll(list2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List arrayList = new ArrayList();
        if (!collection.isEmpty()) {
            Map hashMap = new HashMap();
            hashMap.put("data", collection);
            arrayList.add(hashMap);
        } else {
            // Input [{data:[a]}, {data:[b,c]}] yields [{data:[a,b,c]}]; all-empty input yields
            // null rather than an empty list.
            arrayList = null;
        }
        return arrayList;
    }
}
