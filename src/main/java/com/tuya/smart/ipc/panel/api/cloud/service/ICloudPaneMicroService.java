package com.tuya.smart.ipc.panel.api.cloud.service;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panel.api.base.mircoservice.Response;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudPresenter;

/**
 * The cloud playback panel's micro-service: the model and presenter of a camera's cloud recordings.
 */
public interface ICloudPaneMicroService {
    Response<ICameraCloudModel> getModel(Context context, String devId, SafeHandler handler);

    Response<ICameraCloudPresenter> getPresenter(Context context, String devId);
}
