package com.tuya.smart.scene.construct.extension;

/**
 * The injector Hilt generates for {@link IconStyleActivity}: the screen's component injects its fields through it.
 */
public interface IconStyleActivity_GeneratedInjector {
    void injectIconStyleActivity(IconStyleActivity activity);
}
