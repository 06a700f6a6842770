/*
 * Wraps one Android sensor type behind ISensorManager. The constructor looks up the default sensor
 * once, and setRate stores a rate that startUpdates applies when it registers a listener.
 * startUpdates and stopUpdates return false and log an error when no sensor service or sensor
 * exists. A rate is either one of the four SensorManager delay constants or a custom period in
 * milliseconds.
 */
package com.tuya.smart.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sensors.api.ISensorManager;

import java.util.Arrays;
import java.util.List;

public class SensorWrapper implements ISensorManager {

    /**
     * 采样频率等级, 4个等级
     */
    private static final List<Integer> rateLevels = Arrays.asList(SensorManager.SENSOR_DELAY_FASTEST,
            SensorManager.SENSOR_DELAY_GAME,
            SensorManager.SENSOR_DELAY_UI,
            SensorManager.SENSOR_DELAY_NORMAL);

    /**
     * 采样频率
     */
    private int rate = SensorManager.SENSOR_DELAY_NORMAL;
    private final SensorManager sensorManager;
    /**
     * Null when the sensor service is missing or the device has no sensor of this type. It is
     * never reassigned.
     */
    private Sensor sensor;
    // 单纯的打日志
    private final String name;
    private final int sensorType;

    public SensorWrapper(Context context, String name, int type) {
        this.name = name;
        sensorType = type;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 如果没有此类型的sensor, sensor变量为null
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(type);
        }
    }

    @Override
    public void setRate(int rate) {
        // Not validated, and it only affects the next startUpdates, not a listener that is already
        // registered.
        this.rate = rate;
    }

    @Override
    public boolean isAvailable2() {
        return sensor != null;
    }

    @Override
    public boolean startUpdates(SensorEventListener listener) {
        boolean result = false;
        if (sensorManager != null && sensor != null) {
            int interval = rate;
            String tags = "TYSensorManager" + name;
            String logInfo = "interval: " + interval;
            // 就说自定义的频率
            if (!rateLevels.contains(rate)) {
                // ms -> us
                interval = interval * 1000;
            }
            sensorManager.registerListener(listener, sensor, interval);
            result = true;
        } else {
            boolean isAvailable2 = isAvailable2();
            String className = "TYSensorManager" + name;
            String msg = "startUpdates failed, because isAvailable: " + isAvailable2 + ", It is recommended to call Method: isAvailable() first!";
            L.e(className, msg);
        }
        return result;
    }

    @Override
    public boolean stopUpdates(SensorEventListener listener) {
        boolean result = false;
        if (sensorManager != null && sensor != null) {
            // Removes the listener only for this wrapper's sensor.
            sensorManager.unregisterListener(listener, sensor);
            result = true;
        } else {
            boolean isAvailable2 = isAvailable2();
            String className = "TYSensorManager" + name;
            String msg = "stopUpdates failed, because isAvailable: " + isAvailable2 + ", It is recommended to call Method: isAvailable() first!";
            L.e(className, msg);
        }
        return result;
    }
}
