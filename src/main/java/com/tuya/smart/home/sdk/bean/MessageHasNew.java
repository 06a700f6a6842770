/*
 * Holds three independent flags, one per message kind. Each is false until its setter is called,
 * and no flag is derived from another.
 */
package com.tuya.smart.home.sdk.bean;

/**
 * Which kinds of messages have unread ones.
 */
public class MessageHasNew {
    private boolean alarm;
    private boolean family;
    private boolean notification;

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isFamily() {
        return family;
    }

    public void setFamily(boolean family) {
        this.family = family;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }
}
