package com.tuya.smart.panelapi;

import unnamed.BaseService;

/** The device panels' lifecycle, for other parts to follow: {@code addPanelLifecycleListener} adds a listener, {@code removePanelLifecycleListener} removes it. */
public abstract class AbsPanelLifecycleService extends BaseService {
    public abstract void addPanelLifecycleListener(PanelLifecycleListener listener);

    public abstract void removePanelLifecycleListener(PanelLifecycleListener listener);
}
