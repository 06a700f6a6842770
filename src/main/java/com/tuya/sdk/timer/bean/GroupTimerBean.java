/*
 * Pairs a group id with its timers; the list is null until set, so a caller iterating getTimers
 * must handle null.
 */
package com.tuya.sdk.timer.bean;

import java.util.ArrayList;

/** A group of timers as the cloud gives it. */
public class GroupTimerBean {
    private String id;
    private ArrayList<DpTimerBean> timers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<DpTimerBean> getTimers() {
        return timers;
    }

    public void setTimers(ArrayList<DpTimerBean> timers) {
        this.timers = timers;
    }
}
