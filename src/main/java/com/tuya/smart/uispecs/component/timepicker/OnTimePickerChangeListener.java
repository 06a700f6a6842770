package com.tuya.smart.uispecs.component.timepicker;

/**
 * Told the start and end ("HH:mm") each time either changes.
 */
public interface OnTimePickerChangeListener {
    void onChange(String start, String end);
}
