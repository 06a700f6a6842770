/*
 * Routes navigation keys for the house security feature. One key opens the security home screen
 * with the given extras. Another shows an alarm through a notifier chosen by whether a live
 * activity is on top. A key that matches neither case does nothing.
 */
package com.tuya.smart.community.house.security.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.house.security.view.activity.CommunityHouseSecurityHomeActivity;
import com.tuya.smart.community.house.security.view.manager.IHouseSecurityNotificationManager;

import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.BaseRouteHandler;
import unnamed.ForegroundAlarmNotifier;
import unnamed.SecurityAlarmNotifier;

public class CommunityHouseSecurityApp  extends BaseRouteHandler {
    @Override
    public void route(Context context, String key, Bundle bundle, int requestCode) {
        switch (key){
            case "community_house_security_main": {
                Intent intent = new Intent(context, CommunityHouseSecurityHomeActivity.class);
                // setFlags replaces any earlier flags with CLEAR_TOP, so an existing home screen
                // in the task is reused and the screens above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                // The cast requires context to be an Activity; any other Context throws
                // ClassCastException.
                ActivityNavigator.startActivity((Activity) context, intent, 0, false);
                break;
            }
            case "house_security_alarm": {
                IHouseSecurityNotificationManager notificationManager = getNotificationManager();
                notificationManager.showAlarm(context, bundle);
                break;
            }
        }
    }

    IHouseSecurityNotificationManager getNotificationManager() {
        Activity topActivity = ActivityStack.getTopActivity();
        // A new notifier is built on each call; with no top activity, or one that is finishing,
        // the code falls back to SecurityAlarmNotifier.
        if (topActivity == null || topActivity.isFinishing()) {
            return new SecurityAlarmNotifier();
        } else {
            return new ForegroundAlarmNotifier();
        }
    }
}
