package com.tuya.smart.ipc.panel.api.playback.service;

import com.tuya.smart.ipc.panel.api.base.mircoservice.Response;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;

/** Makes the SD-card playback panel's presenter for a camera. */
public interface IPlayBackPanelMicroService {
    Response<IPlayBackPresenter> getPresenter(String devId);
}
