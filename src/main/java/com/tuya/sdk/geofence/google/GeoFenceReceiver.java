/*
 * Turns each geofencing broadcast into calls on the transition manager, one per fence that
 * triggered it, and each call carries the event's single transition type.
 */
package com.tuya.sdk.geofence.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.tuya.smart.common.GeoFenceTriggerManager;

/** Receives the geofences' transitions and hands each fence to the transition handler. */
public class GeoFenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // The broadcast is dropped when it yields no event, reports an error or names no fences,
        // so the handler is not called for it.
        if (event == null || event.hasError() || event.getTriggeringGeofences() == null) {
            return;
        }
        for (Geofence geofence : event.getTriggeringGeofences()) {
            GeoFenceTriggerManager.InstanceHolder.INSTANCE.onGeoFenceTransition(event.getGeofenceTransition(), geofence);
        }
    }
}
