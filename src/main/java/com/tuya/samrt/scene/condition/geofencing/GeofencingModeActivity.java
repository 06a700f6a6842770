package com.tuya.samrt.scene.condition.geofencing;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The geofence mode condition page, the Hilt entry point that its generated base {@link GeofencingModeBaseActivity} injects. No first-commit line
 * shows what the page holds, so it is the base alone.
 */
public class GeofencingModeActivity extends GeofencingModeBaseActivity {
    /** Hilt's name for the base's component manager. */
    @Override
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }
}
