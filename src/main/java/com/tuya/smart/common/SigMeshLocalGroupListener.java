/*
 * Handles the server's reply while local group addresses are being allocated. It looks up the
 * returned values for the candidate keys, drops every candidate hex address that lies within 8 of
 * a returned base address, and hands the remaining candidates back to the group manager to try
 * again. A failed request goes straight to the caller's callback.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SigMeshLocalGroupListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final TuyaSigMeshLocalGroup groupManager;
    public final String groupKey;
    /**
     * Keys to look up in the returned map.
     */
    public final List keyList;
    /**
     * Hex address strings still under consideration.
     */
    public final ArrayList matchedKeys;

    public SigMeshLocalGroupListener(TuyaSigMeshLocalGroup groupManager, IResultCallback callback, List keyList, String groupKey, ArrayList matchedKeys) {
        this.groupManager = groupManager;
        this.callback = callback;
        this.keyList = keyList;
        this.groupKey = groupKey;
        this.matchedKeys = matchedKeys;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse bizResponse, Object resultObj, String requestId) {
        JSONObject jsonObject = (JSONObject) resultObj;
        // The JSON reply is read as a plain map from key to value.
        Map itemMap = (Map) JSONObject.toJavaObject(jsonObject, Map.class);
        L.i("TuyaSigMeshLocalGroup", "onSuccess: itemMap = " + itemMap);
        ArrayList values = new ArrayList<>();
        for (String key : (List<String>) this.keyList) {
            if (itemMap.containsKey(key)) {
                values.add(itemMap.get(key));
            }
        }
        // When none of the keys is in the reply, the candidate list is passed back unchanged.
        if (values.isEmpty()) {
            this.groupManager.removeFirstAndRetry(this.groupKey, this.matchedKeys, this.callback);
        } else {
            // Keep only the hex addresses that lie outside the 8-address range starting at each returned value
            ArrayList<String> remainingKeys = new ArrayList<>(this.matchedKeys.size());
            for (String key : (List<String>) this.matchedKeys) {
                boolean inRange = false;
                int address;
                try {
                    // A key that is not valid hex is treated as address 0.
                    address = Integer.parseInt(key, 16);
                } catch (Exception e) {
                    e.printStackTrace();
                    address = 0;
                }
                for (String value : (ArrayList<String>) values) {
                    int baseAddress;
                    try {
                        baseAddress = Integer.parseInt(value, 16);
                    } catch (Exception e) {
                        e.printStackTrace();
                        baseAddress = 0;
                    }
                    // A value that is 0 or not valid hex blocks no addresses.
                    if (baseAddress == 0) {
                        continue;
                    }
                    // With value "10" (16), key "15" (21) has offset 5 and is removed, while key
                    // "18" (24) has offset 8 and is kept.
                    int offset = address - baseAddress;
                    if (offset >= 0 && offset < 8) {
                        inRange = true;
                        break;
                    }
                }
                if (!inRange) {
                    remainingKeys.add(key);
                }
            }
            // The filtered list may be empty; the group manager decides what to do next.
            this.groupManager.removeFirstAndRetry(this.groupKey, remainingKeys, this.callback);
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object resultObj, String requestId) {
        JSONObject jsonObject = (JSONObject) resultObj;
        L.d("TuyaSigMeshLocalGroup", "onFailure() called with: bizResponse = [" + bizResponse + "], bizResult = [" + jsonObject + "], apiName = [" + requestId + "]");
        // With a null callback the failure is only logged.
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }
}
