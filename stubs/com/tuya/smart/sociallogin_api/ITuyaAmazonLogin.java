package com.tuya.smart.sociallogin_api;

import android.app.Activity;

/** Stands in for the Amazon sign-in plug-in's interface (a sign-in service, not rebuilt). */
public interface ITuyaAmazonLogin {
    /** Tells the signed-in Amazon account the current house. */
    void a(Activity activity, long homeId);
}
