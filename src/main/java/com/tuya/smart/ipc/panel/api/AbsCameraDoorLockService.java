package com.tuya.smart.ipc.panel.api;

import unnamed.MicroService;

/** A camera's door lock module, told when a camera panel opens. */
public abstract class AbsCameraDoorLockService extends MicroService {
    public abstract void onInit(String devId);
}
