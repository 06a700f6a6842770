package com.tuya.sensor.tuyachartsdemo;

import com.community.app.R;

/** The layouts of the sensor charts screens. */
final class LayoutResources {

    static final int activity_main = R.layout.sensor_charts_activity_main;

    private LayoutResources() {
    }
}
