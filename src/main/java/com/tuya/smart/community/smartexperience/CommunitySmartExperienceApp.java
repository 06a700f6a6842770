/*
 * Handles routes for the smart-experience module. The community_smart_experience_main path starts
 * the main smart-experience activity with the incoming bundle as intent extras, and any other path
 * is ignored. The context is cast to Activity, so callers of that path must pass an activity.
 */
package com.tuya.smart.community.smartexperience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.smartexperience.activity.SmartExperienceMainActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseRouteHandler;

public class CommunitySmartExperienceApp extends BaseRouteHandler {

    private static final String ROUTE_SMART_EXPERIENCE_MAIN = "community_smart_experience_main";

    @Override
    public void route(Context context, String pathPrefix, Bundle bundle, int redirectType) {
        switch (pathPrefix) {
            case ROUTE_SMART_EXPERIENCE_MAIN:
                Intent intent = new Intent(context, SmartExperienceMainActivity.class);
                intent.putExtras(bundle);
                ActivityNavigator.startActivity((Activity) context, intent, 0, false);
                break;
        }
    }

}
