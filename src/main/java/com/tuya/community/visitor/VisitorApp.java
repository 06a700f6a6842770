/*
 * Routes two string targets to visitor screens: "visitor_record" opens the record list and
 * "visitor_generate" opens the visitor info form, each with the caller's bundle copied into the
 * intent. Any other target is ignored.
 */
package com.tuya.community.visitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseRouteHandler;

public class VisitorApp extends BaseRouteHandler {

    @Override
    public void route(Context context, String routeTarget, Bundle bundle, int requestCode) {
        if (TextUtils.equals("visitor_record", routeTarget)) {
            Intent intent = new Intent(context, VisitorRecordActivity.class);
            intent.putExtras(bundle);
            // The context is cast to Activity, so callers must route from an Activity context.
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals("visitor_generate", routeTarget)) {
            Intent intent = new Intent(context, VisitorInfoActivity.class);
            intent.putExtras(bundle);
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        }
    }

}
