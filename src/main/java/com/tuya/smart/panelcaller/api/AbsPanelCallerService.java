package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import unnamed.BaseService;
import unnamed.FirstClickDeal;

/**
 * The service that opens a device's control panel, found by its class name.
 */
public abstract class AbsPanelCallerService extends BaseService {

    public abstract void goPanel(Activity activity, DeviceBean deviceBean, Bundle extras);

    /** Opens the panel of the device with this id, telling the user when it can't. */
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId, Bundle extras);

    /** Opens the device's panel as the mini-app of this id. */
    public abstract void goMiniAppPanel(Activity activity, DeviceBean deviceBean, Bundle extras, String appId);

    /** Opens a group's panel. */
    public abstract void goPanel(Activity activity, GroupBean groupBean, boolean flag, Bundle extras);

    /** Opens a group's panel as the mini-app of this id. */
    public abstract void goMiniAppPanel(Activity activity, GroupBean groupBean, boolean flag, Bundle extras, String appId);

    /** Opens a group's panel with no extras. */
    public void goPanel(Activity activity, GroupBean groupBean, boolean flag) {
        goPanel(activity, groupBean, flag, null);
    }

    /** Runs {@code deal} before the next panel opens (once when {@code once}). */
    public abstract void insertFirstClickDeal(boolean once, FirstClickDeal deal);

    /** Stops a panel opening that is under way. */
    public abstract void cancel();
}
