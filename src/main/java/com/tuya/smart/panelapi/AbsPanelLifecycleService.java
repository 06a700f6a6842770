package com.tuya.smart.panelapi;

import unnamed.BaseService;

/** The device panels' lifecycle, for other parts to follow: {@code V1} adds a listener, {@code X1} removes it. */
public abstract class AbsPanelLifecycleService extends BaseService {
    public abstract void V1(PanelLifecycleListener listener);

    public abstract void X1(PanelLifecycleListener listener);
}
