/*
 * Route handler that maps two route names to screens in the house certification flow, passing the
 * route bundle along.
 */
package com.tuya.smart.community.family.house.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.community.family.house.certification.activity.ChooseIdentifyActivity;
import com.tuya.smart.community.family.house.certification.activity.CommunityListActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseRouteHandler;

/**
 * Route names other than the two below are ignored, and invokeEvent does nothing.
 */
public class HouseCertificationApp extends BaseRouteHandler {
    @Override
    public void invokeEvent(String tag, Bundle data) {

    }

    @Override
    public void route(Context context, String name, Bundle bundle, int code) {
        // Both branches cast the context to Activity, so callers must route from an Activity
        // context or the cast throws ClassCastException.
        if (TextUtils.equals(name, "tysh_family_enter_house_apply")) {
            Intent intent = new Intent(context, ChooseIdentifyActivity.class);
            // The whole route bundle is copied into the intent, so the community level names,
            // codes and jump route set by ChoiceListActivity reach ChooseIdentifyActivity
            // unchanged.
            intent.putExtras(bundle);
            ActivityNavigator.startActivity((Activity) context, intent, 0, true);
        } else if (TextUtils.equals(name, "tysh_family_certification_choose_community")) {
            CommunityListActivity.start((Activity) context,bundle);
        }
    }
}
