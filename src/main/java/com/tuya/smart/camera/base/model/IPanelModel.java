package com.tuya.smart.camera.base.model;

/** A camera screen's model: the camera's device, its P2P session, and the screen's lifecycle. */
public interface IPanelModel {
    int getSdkProvider();

    boolean inOnline();

    boolean isShare();

    boolean isConnect();

    boolean isInitCamera();

    String getDeviceName();

    String getProductId();

    String getDevId();

    String getUUID();

    void onPause();

    void onResume();

    void onDestroy();
}
