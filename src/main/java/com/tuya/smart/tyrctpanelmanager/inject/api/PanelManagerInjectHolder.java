package com.tuya.smart.tyrctpanelmanager.inject.api;

/** Holds what the app hands the device panels, set once by the app. */
public class PanelManagerInjectHolder {
    private static final PanelManagerInjectHolder INSTANCE = new PanelManagerInjectHolder();
    private ITYRCTPanelManagerInject inject;

    public static PanelManagerInjectHolder getInstance() {
        return INSTANCE;
    }

    public ITYRCTPanelManagerInject getInject() {
        return inject;
    }

    public void setInject(ITYRCTPanelManagerInject inject) {
        this.inject = inject;
    }
}
