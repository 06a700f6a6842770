package com.tuya.smart.messagepush.api.bean;

/** Hears each point of a running sport session. */
public interface SportLocationCallback {
    void run(SportLocationEvent event);
}
