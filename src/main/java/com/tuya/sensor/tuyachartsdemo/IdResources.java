package com.tuya.sensor.tuyachartsdemo;

import com.community.app.R;

/** The view ids of the sensor charts screens. */
final class IdResources {

    static final int bt_tuya_chart = R.id.bt_tuya_chart;

    private IdResources() {
    }
}
