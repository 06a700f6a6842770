package com.tuya.smart.camera.panelimpl.playback;

import com.tuya.smart.ipc.panel.api.base.mircoservice.Response;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.service.IPlayBackPanelMicroService;

/** The SD-card playback panel's service when no module registers one: a new presenter for the camera. */
public class DefaultIPlayBackPanelMicroServiceImpl implements IPlayBackPanelMicroService {
    @Override
    public Response<IPlayBackPresenter> getPresenter(String devId) {
        return new Response<IPlayBackPresenter>(true, new CameraPlayBackPresenter(devId));
    }
}
