// Stands in for the panel engine, the host program that runs a device's or group's script or mini-app panel
// bundle (not rebuilt): it is handed the panel to open (the device's "devId" or the group's "extra_group_id" with
// the caller's extras, and the mini-app's id for a mini-app panel) and shows none; it notes the request in the log.
package com.community.panel;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;

public final class PanelEngine {
    private PanelEngine() {
    }

    public static void open(Activity activity, Bundle panel, String appId) {
        L.i("PanelEngine", "no panel engine to open the " + (appId == null ? "script" : "mini-app " + appId)
                + " panel of " + PanelActivityParameterUtil.getRequiredId(panel));
    }
}
