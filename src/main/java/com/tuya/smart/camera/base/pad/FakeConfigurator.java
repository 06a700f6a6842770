package com.tuya.smart.camera.base.pad;

/** A panel that lays itself out for landscape or portrait without the device turning. */
public interface FakeConfigurator {
    void fakeConfigurationChanged(boolean isLandscape);
}
