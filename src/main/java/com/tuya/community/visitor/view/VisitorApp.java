/*
 * Maps a route key to a visitor screen: each recognised key starts one activity, copying the
 * caller's bundle into the intent's extras, and any other key is silently ignored.
 */
package com.tuya.community.visitor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;

import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BaseRoutePlugin;

public class VisitorApp extends BaseRoutePlugin {
    @Override
    public void route(Context context, String s, Bundle bundle, int i) {
        /*
         * 访客登记记录
         */
        if (TextUtils.equals("visitor_record", s)) {
            Intent intent = new Intent(context, VisitorRecordActivity.class);
            intent.putExtras(bundle);
            // Casting requires context to be an Activity; any other Context throws
            // ClassCastException here, and likewise in the two branches below.
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);

            /*
            访客登记
             */
        } else if (TextUtils.equals("visitor_generate", s)
                || TextUtils.equals("community_service_visitors", s)) {
            // Both the generate key and the community service key lead to the same registration
            // screen.
            Intent intent = new Intent(context, VisitorInfoActivity.class);
            intent.putExtras(bundle);
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals("visitor_shortcuts_route", s)){
            // The shortcut key opens EmptyVisitorRouterMainActivity from this same package.
            Intent intent = new Intent(context, EmptyVisitorRouterMainActivity.class);
            intent.putExtras(bundle);
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        }

    }
}
