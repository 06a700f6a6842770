/*
 * Turns a geofence transition into a report to the backend, or removes the fence when no report
 * can be made. Enter and exit become the strings "enter" and "exit"; any other transition is
 * logged and ignored. When the geofence plugin or user plugin is missing, or no user is logged in,
 * the fence is removed through the operate plugin instead of being reported, and the outcome of
 * that removal is only logged.
 */
package com.tuya.smart.common;

import com.google.android.gms.location.Geofence;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin;
import com.tuya.smart.interior.api.ITuyaGeoFencePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;

public class GeoFenceTriggerManager {

    /**
     * Holder idiom: the JVM creates INSTANCE only when InstanceHolder is first used, which gives
     * one lazily built shared manager.
     */
    public static class InstanceHolder {
        public static final GeoFenceTriggerManager INSTANCE = new GeoFenceTriggerManager();
    }

    public void onGeoFenceTransition(int geofenceTransition, final Geofence geofence) {
        final String reportType;
        if (geofenceTransition == com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER) {
            reportType = "enter";
        } else if (geofenceTransition == com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT) {
            reportType = "exit";
        } else {
            L.d("GeoFenceTriggerManager", String.format("Geofence transition error: " + "invalid transition type %1$d", geofenceTransition));
            return;
        }

        ITuyaGeoFencePlugin geoFencePlugin = PluginManager.service(ITuyaGeoFencePlugin.class);
        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        // The checks short-circuit, so getUserInstance is never called on a null userPlugin and
        // isLogin is never called on a null user instance.
        if (geoFencePlugin == null || userPlugin == null || userPlugin.getUserInstance() == null || !userPlugin.getUserInstance().isLogin()) {
            ITuyaGeoFenceOperatePlugin geoFenceOperatePlugin = PluginManager.service(ITuyaGeoFenceOperatePlugin.class);
            // Without the operate plugin the fence is neither removed nor reported.
            if (geoFenceOperatePlugin != null) {
                geoFenceOperatePlugin.getGeoFenceOperateInstance().removeGeoFence(geofence.getRequestId(), new OnTuyaGeoFenceStatusListener() {
                    @Override
                    public void onFail(Exception error) {
                        L.d("GeoFenceTriggerManager", "user is logout,remove " + geofence.getRequestId() + " " + reportType + " geofence Fail");
                    }

                    @Override
                    public void onSuccess() {
                        L.d("GeoFenceTriggerManager", "user is logout,remove " + geofence.getRequestId() + " " + reportType + " geofence Success");
                    }
                });
            }
        } else {
            geoFencePlugin.getGeoFenceInstance().report(geofence.getRequestId(), reportType);
        }
    }
}
