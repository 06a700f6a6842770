package com.tuya.smart.panel.ota.service;

import android.app.Activity;

import unnamed.BaseService;

/** The Wi-Fi firmware upgrade check: registered with the service manager under this class's name. */
public abstract class AbsOTACheckService extends BaseService {
    /** Checks the device's firmware and, when a new one is there, shows its upgrade dialog on the activity. */
    public abstract void V1(Activity activity, String devId);
}
