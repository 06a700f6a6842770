/*
 * Routes the "ipc_camera_panel_3" target to IpcCameraPanelActivity, passing the bundle and request
 * code through IntentUtils; any other route string does nothing.
 */
package com.tuya.smart.ipc.panel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.camera.utils.IntentUtils;
import com.tuya.smart.ipc.panel.activity.IpcCameraPanelActivity;

import unnamed.ModuleApp;

public class PanelApp extends ModuleApp {

    @Override
    public void route(Context context, String s, Bundle b, int requestCode) {

        // TextUtils.equals accepts a null route, which simply matches nothing.
        if (TextUtils.equals(s, "ipc_camera_panel_3")){
            IntentUtils.startActivity(context, b, requestCode,
                    IpcCameraPanelActivity.class);
        }
    }
}
