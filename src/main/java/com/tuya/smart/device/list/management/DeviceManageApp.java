/*
 * Opens the device management screen when the path is "device_management" and ignores every other
 * path, copying the home id, UI bean id, style (0 when absent) and an optional room id from the
 * bundle into the launch intent. The bundle must be non-null and the context must be an Activity.
 */
package com.tuya.smart.device.list.management;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.device.list.management.view.DeviceManagementActivity;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BaseRoutePlugin;

public class DeviceManageApp extends BaseRoutePlugin {

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        if (TextUtils.equals(path, "device_management")) {
            Intent intent = new Intent(context, DeviceManagementActivity.class);
            intent.putExtra("homeId", bundle.getLong("homeId"));
            intent.putExtra("uiBeanId", bundle.getString("uiBeanId"));
            intent.putExtra("style", bundle.getInt("style", 0));
            // The room id is copied only when the bundle holds that key, so a missing room leaves
            // the extra unset instead of passing the 0 that getLong would return.
            if (bundle.containsKey("roomId")) {
                intent.putExtra("roomId", bundle.getLong("roomId"));
            }
            // The cast means a non-Activity context fails here with ClassCastException before
            // anything is started.
            ActivityNavigator.startActivity((Activity) context, intent, 3, false);
        }
    }
}
