package com.tuya.smart.activator_skt_api.config;

import unnamed.Region;
import unnamed.RegionProvider;

/** The pairing pages' settings: the cloud region devices are activated in, the signed-in user's. */
public class SktConfigManager {

    private static final SktConfigManager INSTANCE = new SktConfigManager();

    public static SktConfigManager getInstance() {
        return INSTANCE;
    }

    public Region getRegion() {
        return RegionProvider.getRegion();
    }
}
