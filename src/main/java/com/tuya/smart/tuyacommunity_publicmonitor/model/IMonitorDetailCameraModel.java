/*
 * Camera model for the monitor detail screen: it takes device data and camera info, connects,
 * disconnects and starts preview.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.model;

import com.tuya.smart.camera.base.model.IPanelModel;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;

public interface IMonitorDetailCameraModel extends IPanelModel {
    void setDeviceData(Object object);

    void setCameraInfo(CameraInfoBean cameraInfo);

    void connectCamera();

    void disconnectCamera();

    void startPreview();
}
