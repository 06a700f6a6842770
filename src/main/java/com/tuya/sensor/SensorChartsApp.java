/*
 * Routes a page request to the charts screen. It builds an Intent and targets MainActivity only
 * for the matching page type. It then starts that Intent directly from a non-Activity context, or
 * through ActivityNavigator with the caller's request code.
 */
package com.tuya.sensor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.sensor.tuyachartsdemo.MainActivity;
import com.tuyasmart.stencil.utils.ActivityNavigator;
import unnamed.BaseRoutePlugin;

public class SensorChartsApp extends BaseRoutePlugin {

    @Override
    public void route(Context context, String pageType, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // pageType must be non-null, since equals is called on it; any other page type leaves the
        // Intent without a target class.
        if (pageType.equals("aiwen-sensor-charts")) {
            intent.setClass(context, MainActivity.class);
            intent.putExtras(bundle);
        }

        // A non-Activity context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added;
        // requestCode is ignored on this path.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Activity activity = (Activity) context;
            ActivityNavigator.navigate(activity, intent, requestCode, 0, false);
        }
    }

}
