package com.tuya.smart.family.service;

import android.content.Context;
import android.os.Bundle;

import unnamed.BaseRouteHandler;

/**
 * The family module's route handler: a route for one of its keys reaches handleRoute, an app-wide event
 * reaches handleEvent.
 */
public abstract class AbsFamilyRouterService extends BaseRouteHandler {

    public abstract void handleRoute(Context context, String type, Bundle param, int flag);

    public abstract void handleEvent(String eventType, Bundle param);

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        handleRoute(context, target, bundle, requestCode);
    }

    @Override
    public void invokeEvent(String event, Bundle bundle) {
        handleEvent(event, bundle);
    }
}
