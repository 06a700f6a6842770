package com.tuya.smart.messagepush.api.bean;

/**
 * One point of a device's sport session, posted on the event bus: statusType 1 while it runs, 2 for its last point;
 * where it is, the speed (m/s), the distance so far (m) and the time moved so far (ms, pauses left out).
 */
public class SportLocationEvent {
    public String devId;
    public int statusType;
    public double latitude;
    public double longitude;
    public double rate;
    public double mileage;
    public long locationTime;
}
