package com.tuya.smart.businessinject;

/**
 * Hands the business modules the data they share: the devices, groups and meshes of the user's
 * homes, as the device SDK keeps them.
 */
public class BusinessInjectManager {
    private static final BusinessInjectManager INSTANCE = new BusinessInjectManager();

    private final DeviceDataSource deviceDataSource = new DeviceDataSource();

    public static BusinessInjectManager getInstance() {
        return INSTANCE;
    }

    public DeviceDataSource getDeviceDataSource() {
        return deviceDataSource;
    }
}
