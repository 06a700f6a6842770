package com.tuya.smart.messagepush.api.bean;

/** A running sport session paused or going on again. */
public enum SportStatusEnum {
    PAUSE, CONTINUE
}
