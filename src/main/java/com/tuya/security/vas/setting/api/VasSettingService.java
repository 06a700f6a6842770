package com.tuya.security.vas.setting.api;

import android.content.Context;

import unnamed.BaseService;

/** The home security's value-added service settings, looked up by its class name: opens their pages. */
public abstract class VasSettingService extends BaseService {
    public abstract void openEmergencyContact(Context context);

    public abstract void openCloudService(Context context);

    public abstract void openCloudStorage(Context context);

    public abstract void openServiceSetting(Context context);
}
