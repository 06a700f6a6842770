package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.provider.Settings;

/** Facts of the phone. */
public class PhoneUtil {

    /** The phone's id for this app. */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
