package com.tuya.smart.camera.panelimpl.cloud;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;

/**
 * Camera panel cloud model, used through the ICameraCloudModel interface.
 */
public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {

    private String mIpcUrl;
    private boolean isDownloading;
}
