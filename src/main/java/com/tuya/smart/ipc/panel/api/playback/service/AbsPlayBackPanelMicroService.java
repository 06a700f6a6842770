package com.tuya.smart.ipc.panel.api.playback.service;

import unnamed.MicroService;

/** The name a module registers its SD-card playback panel service under. */
public abstract class AbsPlayBackPanelMicroService extends MicroService implements IPlayBackPanelMicroService {
}
