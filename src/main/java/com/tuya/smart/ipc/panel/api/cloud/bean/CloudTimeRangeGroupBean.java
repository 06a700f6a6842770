/*
 * Holds an hour label, an int start time and a list of time ranges, all set once in the
 * constructor. The list is stored as given rather than copied, so the caller shares it with this
 * object.
 */
package com.tuya.smart.ipc.panel.api.cloud.bean;

import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;

import java.util.List;

/**
 * The cloud's events of one hour (its "HH:00" label), from the start of the first.
 */
public class CloudTimeRangeGroupBean {
    private final String hour;
    private final int startTime;
    private final List<TimeRangeBean> timeRanges;

    public CloudTimeRangeGroupBean(String hour, int startTime, List<TimeRangeBean> timeRanges) {
        this.hour = hour;
        this.startTime = startTime;
        this.timeRanges = timeRanges;
    }

    /**
     * Appends to the list the constructor received, so the caller's list grows too. An
     * unmodifiable list, such as one from Collections.emptyList(), throws
     * UnsupportedOperationException here.
     */
    public void putTimeRange(TimeRangeBean bean) {
        timeRanges.add(bean);
    }

    public String getHour() {
        return hour;
    }

    public int getStartTime() {
        return startTime;
    }

    public List<TimeRangeBean> getTimeRanges() {
        return timeRanges;
    }
}
