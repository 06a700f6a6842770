package com.tuya.smart.scene.construct.extension;

/**
 * The injector Hilt generates for {@link EffectivePeriodActivity}: the screen's component injects its fields through it.
 */
public interface EffectivePeriodActivity_GeneratedInjector {
    void injectEffectivePeriodActivity(EffectivePeriodActivity activity);
}
