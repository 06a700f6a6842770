/*
 * Service entry point that hands out the cloud-playback model and presenter for a device, each
 * wrapped in a Response flagged true.
 */
package com.tuya.smart.camera.panelimpl.cloud;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.panel.api.base.mircoservice.Response;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.cloud.ICameraCloudPresenter;
import com.tuya.smart.ipc.panel.api.cloud.service.ICloudPaneMicroService;

public class DefaultICloudPaneMicroServiceImpl implements ICloudPaneMicroService {
    @Override
    public Response<ICameraCloudModel> getModel(Context context, String s, SafeHandler safeHandler) {
        // Each call builds a new CameraCloudModel from the given id and handler; nothing is cached
        // between calls.
        return new Response<ICameraCloudModel>(true, new CameraCloudModel(context, s, safeHandler));
    }

    @Override
    public Response<ICameraCloudPresenter> getPresenter(Context context, String devId) {
        return new Response<ICameraCloudPresenter>(true, new CameraCloudPresenter(context, devId));
    }
}
