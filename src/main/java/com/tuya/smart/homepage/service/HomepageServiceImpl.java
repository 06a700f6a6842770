package com.tuya.smart.homepage.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.api.MicroContext;

import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomePageAppBarOffSetChangeListener;
import com.tuya.smart.homepage.api.HomepageServiceListener;

import unnamed.RouteRequest;
import unnamed.Router;

/** The smart-home page's device home service: adding a device goes to the community's add-device route. */
public class HomepageServiceImpl extends AbsHomepageService {

    /** The device home has no collapsing header, so the listener hears no scroll. */
    @Override
    public void setAppBarOffsetChangeListener(HomePageAppBarOffSetChangeListener listener) {
    }

    /** The community's add-device route checks the house and the resident's rights before the pairing opens. */
    @Override
    public void addDevice(Activity activity) {
        Router.open(new RouteRequest(activity, "community_add_new_device"));
    }

    private HomepageServiceListener listener;

    /** The other home page's presenter hears the notices below while it lives. */
    public void setHomepageServiceListener(HomepageServiceListener listener) {
        this.listener = listener;
    }

    /** The device home reloads on the house and device events it hears; a home page listening is told. */
    @Override
    public void notifyHomepage() {
        if (listener != null) {
            listener.notifyHomepage();
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    /** The home page is the app's launcher screen: brought back to the front over the screens above it. */
    @Override
    public void openHomepage() {
        Context context = MicroContext.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
