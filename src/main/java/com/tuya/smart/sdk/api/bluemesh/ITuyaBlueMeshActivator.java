package com.tuya.smart.sdk.api.bluemesh;

/** A run that pairs the BLE mesh devices found by a search into a mesh. */
public interface ITuyaBlueMeshActivator {
    void startActivator();

    void stopActivator();
}
