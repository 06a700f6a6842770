package com.tuya.smart.homepage.api;

import android.app.Activity;

import unnamed.BaseService;

/**
 * The smart-home page's device home: it tells how far its header is scrolled, and adds a device.
 */
public abstract class AbsHomepageService extends BaseService implements HomepageServiceListener {

    /** The listener hears the device home's header scroll. */
    public abstract void setAppBarOffsetChangeListener(HomePageAppBarOffSetChangeListener listener);

    /** Starts adding a device from the activity. */
    public abstract void addDevice(Activity activity);

    /** Brings the app's home page to the front. */
    public abstract void openHomepage();
}
