/*
 * Holds a countdown page's state as plain fields: its limit, its current value, whether it is
 * running and whether it should start. The setters store values unchecked, so nothing here keeps
 * time within maxTime. Every field starts at 0 or false.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/** A count down of time seconds, at most maxTime; counting while it runs. */
public class ContentTypeCountDownBean extends AbsContentTypeViewBean {
    private int maxTime;
    private int time;
    private boolean counting;
    private boolean needStartCounting;

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isCounting() {
        return counting;
    }

    public void setCounting(boolean counting) {
        this.counting = counting;
    }

    public boolean getNeedStartCounting() {
        return needStartCounting;
    }

    public void setNeedStartCounting(boolean needStartCounting) {
        this.needStartCounting = needStartCounting;
    }
}
