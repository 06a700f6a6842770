/*
 * Registers a callback with the stat service that merges queued stat batches. mergeStatData
 * gathers every entry's "data" list into one list and wraps it in a single map, so many batches
 * become one.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;
import com.tuya.smart.statapi.TemporaryCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatUploader {
    public static void uploadStats() {
        StatService statService = (StatService) MicroServiceLoader.getInstance().findService(StatService.class.getName());
        // Without the stat service nothing is registered.
        if (statService != null) {
            statService.registerTemporaryCallBack("c07fd4cf7b4790aac531f45f3cd7cc6f", "c07fd4cf7b4790aac531f45f3cd7cc6f", new TemporaryCallBack() {
                @Override // com.tuya.smart.statapi.TemporaryCallBack
                public List<Map<String, Object>> onHandler(final String str, final String str2, final List<Map<String, Object>> list) {
                    return StatUploader.mergeStatData(list);
                }
            });
        }
    }

    private static List<Map<String, Object>> mergeStatData(List<Map<String, Object>> list) {
        ArrayList arrayList = new ArrayList();
        // Keys other than "data" are dropped, and entries with no data list are skipped.
        for (Map<String, Object> map : list) {
            List list2 = (List) map.get("data");
            if (list2 != null) {
                arrayList.addAll(list2);
            }
        }
        // For example, data lists [a, b] and [c] give [{data: [a, b, c]}]. When no data is found,
        // null is returned rather than an empty list.
        if (!arrayList.isEmpty()) {
            HashMap hashMap = new HashMap();
            hashMap.put("data", arrayList);
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(hashMap);
            return arrayList2;
        }
        return null;
    }
}
