package com.tuya.smart.camera.panelimpl.base.panelbase;

import com.tuya.smart.ipc.panel.api.base.basemvp.BasePresenter;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseModel;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseView;

/**
 * A camera panel's presenter: the presenter of one camera, known by its device id.
 */
public abstract class BaseCameraPresenter extends BasePresenter<IBaseModel, IBaseView> {
    protected final String devId;

    public BaseCameraPresenter(String devId) {
        this.devId = devId;
    }
}
