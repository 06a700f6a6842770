/*
 * Factory that builds a new SensorWrapper on every call, so each caller gets its own sensor lookup
 * and rate.
 */
package com.tuya.smart.sensors;

import android.content.Context;

import com.tuya.smart.sensors.api.AbsSensorsService;
import com.tuya.smart.sensors.api.ISensorManager;

/**
 * Sensors服务
 * 提供接口：根据sensor type创建对应的sensor对象
 */
public class SensorsService extends AbsSensorsService {
    @Override
    public ISensorManager createSensorManager(Context context, String name, int type) {
        return new SensorWrapper(context, name, type);
    }
}
