/*
 * Turns accelerometer readings into shake callbacks. startListening registers this object for the
 * default accelerometer, and stopListening removes it. Each reading that comes at least 100 ms
 * after the last processed one is compared with that previous reading. When the scaled change
 * exceeds threshold, the current listener is called; the listener may be null.
 */
package com.tuya.smart.community.home.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeUtils implements SensorEventListener {
    private SensorManager sensorManager = null;
    private OnShakeListener shakeListener = null;
    // 当里面值大于threshold是，认为是摇一摇
    public int threshold = 1000;

    public ShakeUtils(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener shakeListener1) {
        this.shakeListener = shakeListener1;
    }

    public void startListening() {
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long cur_time = System.currentTimeMillis();
        // 距上次处理不足100ms的数据不处理
        long interval_time = cur_time - lastShakeTime;
        // lastShakeTime starts at 0, so the first reading has an interval of the whole epoch time.
        // Its scaled rate is then near zero and it never fires.
        if (interval_time < 100) {
            return;
        }
        lastShakeTime = cur_time;
        // 获取xyz三个轴方向上的加速度分量
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // 计算摇一摇的幅值(信号)
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        double delta = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ);
        // 计算摇一摇的平均速率
        delta = delta / interval_time * 10000;
        if ((float) delta > threshold) {
            if (shakeListener != null) {
                shakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    //摇一摇接口
    public interface OnShakeListener {
        public void onShake();
    }

    //传感器三个方向的加速度(实时变化的加速度)
    float lastX;
    float lastY;
    float lastZ;
    //最近一次处理传感器数据的时间
    long lastShakeTime;
}
