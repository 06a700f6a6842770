package com.tuya.samrt.scene.condition.geofencing;

/**
 * The injector Hilt generates for {@link GeofencingModeActivity}: the screen's component injects its fields through it.
 */
public interface GeofencingModeActivity_GeneratedInjector {
    void injectGeofencingModeActivity(GeofencingModeActivity activity);
}
