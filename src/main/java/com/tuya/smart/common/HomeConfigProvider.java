/*
 * Builder subclass whose createConfig returns a DeviceConfig built from this builder and its
 * context.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.home.sdk.api.config.IConfig;

public class HomeConfigProvider extends DeviceConfigBuilder {
    public HomeConfigProvider(Context context) {
        super(context);
    }

    @Override
    public IConfig createConfig() {
        return new DeviceConfig(this);
    }

}
