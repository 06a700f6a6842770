package com.tuya.smart.ipc.old.panelmore.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.whitepanel.model.CameraChimeModel;

/** The settings page's chime model: the white panel's chime model under the name this page gives it. */
public class CameraChimeModelImpl extends CameraChimeModel implements ICameraChimeModel {

    public CameraChimeModelImpl(Context context, SafeHandler handler, String devId) {
        super(context, handler, devId);
    }
}
