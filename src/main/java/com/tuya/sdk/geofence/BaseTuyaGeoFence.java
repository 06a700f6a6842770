/*
 * Stores each fence's LocationInfo as JSON text in a private SharedPreferences file keyed by its
 * fence id, so the existence check and the save share one store.
 */
package com.tuya.sdk.geofence;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.LocationInfo;

/** The geofences registered on this phone, kept locally by fence id. */
public abstract class BaseTuyaGeoFence {

    /**
     * The preferences are looked up on every call, not held in a field.
     */
    public final SharedPreferences localFences() {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_geofence", Context.MODE_PRIVATE);
    }

    public boolean isExistGeoFenceByLocal(String geoFenceId) {
        return localFences().contains(geoFenceId);
    }

    public void saveGeoFenceInfoToLocal(LocationInfo info) {
        // apply writes in the background, and a second save under the same fence id replaces the
        // first.
        localFences().edit().putString(info.getGeoFenceId(), JSON.toJSONString(info)).apply();
    }
}
