/*
 * Offers one shared instance that implements ITuyaEZConfig by handing start and stop requests
 * straight to the EzConfigHelper singleton.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.hardware.ITuyaEZConfig;

import unnamed.EzConfigHelper;

public class EzConfigManager implements ITuyaEZConfig {
    public static final EzConfigManager instance = new EzConfigManager();

    @Override
    public void startConfig(String ssid, String pwd, String token) {
        EzConfigHelper.getInstance().startConfig(ssid, pwd, token);
    }

    @Override
    public void stopConfig() {
        EzConfigHelper.getInstance().stopConfig();
    }
}
