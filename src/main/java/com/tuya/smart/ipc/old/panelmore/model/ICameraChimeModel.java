package com.tuya.smart.ipc.old.panelmore.model;

/** The chime setting of the camera's settings page: the white panel's chime model, closed with the page. */
public interface ICameraChimeModel extends com.tuya.smart.camera.whitepanel.model.ICameraChimeModel {

    void onDestroy();
}
