package com.tuya.smart.messagepush.api.bean;

/** Hears the last point of a sport session, once it has ended. */
public interface SportEndCallback {
    void run(SportLocationEvent event);
}
