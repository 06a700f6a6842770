package com.tuya.smart.ipc.camera.doorbellpanel.model;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

import java.util.List;

/** The doorbell panel's control board: its buttons and whether the camera records or talks. */
public interface IControlBoardModel {
    String getDevId();

    boolean isRecording();

    boolean isTalking();

    List<ControlFuncBean> getPreviewFuncList();

    void onFuncClick(String funcCode);
}
