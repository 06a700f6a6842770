/*
 * Receives a list of geofences and hands it to the geofence plugin when one is registered.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin;
import com.tuya.smart.sdk.api.OnTuyaGeoFencesListener;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.ArrayList;

public class GeoFenceListener implements OnTuyaGeoFencesListener {
    /**
     * The argument is not kept.
     */
    public GeoFenceListener(SceneLogHost sceneLogHost) {
    }

    @Override
    public void onSuccess(ArrayList<TuyaGeoFence> tyFencePoints) {
        ITuyaGeoFenceOperatePlugin geoFenceOperatePlugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
        // If no plugin service is found, the fences are dropped.
        if (geoFenceOperatePlugin != null) {
            geoFenceOperatePlugin.getGeoFenceOperateInstance().addAllGeoFence(tyFencePoints);
        }
    }

    @Override
    public void onError(String errorMsg) {

    }
}
