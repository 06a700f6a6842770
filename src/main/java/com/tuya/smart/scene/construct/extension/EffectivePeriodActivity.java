package com.tuya.smart.scene.construct.extension;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The scene's effective period page, the Hilt entry point that its generated base {@link InjectedSceneActivity} injects. No first-commit line
 * shows what the page holds, so it is the base alone.
 */
public class EffectivePeriodActivity extends InjectedSceneActivity {
    /** Hilt's name for the base's component manager. */
    @Override
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }
}
