package com.tuya.smart.ipc.panel.api;

import unnamed.MicroService;

/** The floating camera window module; a camera panel closes the window when it starts. */
public abstract class AbsCameraFloatWindowService extends MicroService {
    public abstract void closeFloatWindow();
}
