/*
 * Logs the result of removing all geofences under the GEOFENCE tag, at error level for both
 * failure and success.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;

public class GeoFenceRemoveListener implements OnTuyaGeoFenceStatusListener {
    /**
     * The SceneLogHost argument is ignored, and no state is kept.
     */
    public GeoFenceRemoveListener(SceneLogHost sceneLogHost) {
    }

    @Override // com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener
    public void onFail(Exception exc) {
        L.e("GEOFENCE", "remove all fail:" + exc.getMessage());
    }

    @Override // com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener
    public void onSuccess() {
        L.e("GEOFENCE", "remove all suc");
    }
}
