package com.tuya.smart.ipc.camera.multi.contract;

import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseModel;

/** The multi-camera panel's model. */
public interface IMultiModel extends IBaseModel {
}
