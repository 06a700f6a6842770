package com.tuya.smart.rnplugin.tyrctsensorsmanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * One of the phone's sensors, offered to JavaScript under its own module name.
 */
public class TYRCTSensorsManager extends ReactContextBaseJavaModule {
    private final String name;
    private final int sensorType;

    public TYRCTSensorsManager(ReactApplicationContext reactContext, String name, int sensorType) {
        super(reactContext);
        this.name = name;
        this.sensorType = sensorType;
    }

    @Override
    public String getName() {
        return name;
    }
}
