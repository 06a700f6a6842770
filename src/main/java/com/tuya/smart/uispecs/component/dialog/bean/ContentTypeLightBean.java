/*
 * Holds the colour range and current colour of a light page as plain values. Nothing here keeps
 * colorCurrent between colorMin and colorMax, and all three start at 0.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/** A light's colour between colorMin and colorMax. */
public class ContentTypeLightBean extends AbsContentTypeViewBean {
    private int colorMax;
    private int colorMin;
    private int colorCurrent;

    public int getColorMax() {
        return colorMax;
    }

    public void setColorMax(int colorMax) {
        this.colorMax = colorMax;
    }

    public int getColorMin() {
        return colorMin;
    }

    public void setColorMin(int colorMin) {
        this.colorMin = colorMin;
    }

    public int getColorCurrent() {
        return colorCurrent;
    }

    public void setColorCurrent(int colorCurrent) {
        this.colorCurrent = colorCurrent;
    }
}
