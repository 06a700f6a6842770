package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IConfig;

/**
 * An EZ pairing run of the builder's settings: the phone sends the network's name and password with the token
 * (the hardware plugin's EZ instance), and the search asks the cloud for the devices bound to the token.
 */
public class DeviceConfig implements IConfig {
    public final DeviceConfigBuilder builder;
    public MultiEzConfigPresenter search;

    public DeviceConfig(DeviceConfigBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void start() {
        search = new MultiEzConfigPresenter(builder.getContext());
        search.setConfig(builder);
        search.gatewayId = builder.getToken();
        search.activeListener = new ConfigListenerImpl(builder.getConnectListener());
        if (search.hardwarePlugin != null) {
            search.hardwarePlugin.getEZInstance().startConfig(search.ssid, search.password, builder.getToken());
        }
        search.scheduleRetry();
    }

    @Override
    public void cancel() {
        if (search != null) {
            search.stopSearch();
        }
    }

    @Override
    public void onDestroy() {
        if (search != null) {
            search.onDestroy();
            search = null;
        }
    }
}
