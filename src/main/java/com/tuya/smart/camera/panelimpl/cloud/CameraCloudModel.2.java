package com.tuya.smart.camera.panelimpl.cloud;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import java.util.ArrayList;
import java.util.List;

public class CameraCloudModel extends BaseCloudModel implements ICameraCloudModel {
    private boolean isRecording;
    private String mIpcUrl;
    /**
     * Starts as an empty, non-null list, so readers need no null check.
     */
    private List<CloudDayBean> mDayBeanList = new ArrayList<>();
}
