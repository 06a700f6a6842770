package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.common.BusinessModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaUser;

/**
 * The home SDK's entry: its start and the instances the app works through.
 */
public class TuyaHomeSdk {
    private static ITuyaUser userInstance;

    public static void init(Application application) {
        TuyaSdk.init(application);
    }

    public static synchronized ITuyaUser getUserInstance() {
        if (userInstance == null) {
            userInstance = new BusinessModel(TuyaSdk.getApplication(), null);
        }
        return userInstance;
    }
}
