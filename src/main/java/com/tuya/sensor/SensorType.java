package com.tuya.sensor;

/** The readings a temperature and humidity record holds (`TemHumRecord.getValue`). */
public enum SensorType {
    tem,
    hum
}
