/*
 * Stands in for the app's sign-in pages (the login module is not rebuilt): told that the user logged out, it
 * closes the app's screens, where the real one would show its sign-in page.
 */
package com.community.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;

public class LoginEventStandIn extends AbsLoginEventService {

    @Override
    public void onLogout(Context context, Bundle bundle) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
