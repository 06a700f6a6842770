/*
 * Handles the "community_interaction_main" route and ignores every other URI. When the
 * is_mall_support_self flag is true it opens InteractionMainActivity directly. Otherwise it sends
 * the request to the home route with the neighbor tab selected.
 */
package com.tuya.smart.community.interaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.interaction.activity.InteractionMainActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseRouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;

public class CommunityInteractionApp extends BaseRouteHandler {
    @Override
    public void route(Context context, String uri, Bundle bundle, int requestCode) {
        switch (uri) {
            case "community_interaction_main":
                if (context.getResources().getBoolean(R.bool.is_mall_support_self)) {
                    Intent intent = new Intent(context, InteractionMainActivity.class);
                    intent.putExtras(bundle);
                    // The context is cast to Activity, so this branch needs an Activity context or
                    // it throws ClassCastException.
                    ActivityNavigator.startActivity((Activity) context, intent, 0, false);
                } else {
                    RouteRequest request = new RouteRequest(context, "home");
                    // This writes into the caller's bundle, which must be non-null here, and then
                    // passes that same bundle as the route params.
                    bundle.putString("tab", "ty_comm_neighbor");
                    request.setParams(bundle);
                    Router.execute(request);
                }
                break;
        }
    }
}
