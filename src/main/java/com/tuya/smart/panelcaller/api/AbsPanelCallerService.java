package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.BaseService;

/**
 * The service that opens a device's control panel, found by its class name.
 */
public abstract class AbsPanelCallerService extends BaseService {

    public abstract void goPanel(Activity activity, DeviceBean deviceBean, Bundle extras);

    /** Opens the panel of the device with this id, telling the user when it can't. */
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId, Bundle extras);
}
