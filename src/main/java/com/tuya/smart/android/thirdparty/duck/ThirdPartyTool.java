package com.tuya.smart.android.thirdparty.duck;

import android.content.Context;

import com.tuya.smart.api.MicroContext;

/** The app keys of third-party platforms (share, sign-in), as the app's resources name them; "" where none is. */
public class ThirdPartyTool {
    public static String getString(String key) {
        Context context = MicroContext.getApplication();
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
