/*
 * Stacks two TimePickers, start above end, and reports both as zero-padded "HH:mm" strings
 * whenever either one changes. initTime parses "H:mm" text into each picker.
 */
package com.tuya.smart.uispecs.component.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * Picks a start and an end time of day, side by side.
 */
public class SETimerPicker extends LinearLayout {
    private final TimePicker startPicker;
    private final TimePicker endPicker;
    private OnTimePickerChangeListener listener;

    public SETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startPicker = new TimePicker(context);
        endPicker = new TimePicker(context);
        addView(startPicker);
        addView(endPicker);
        // One listener serves both pickers and always sends both times, so a change to either
        // reports the pair.
        TimePicker.OnTimeChangedListener changed = (view, hour, minute) -> {
            if (listener != null) {
                listener.onChange(text(startPicker), text(endPicker));
            }
        };
        startPicker.setOnTimeChangedListener(changed);
        endPicker.setOnTimeChangedListener(changed);
    }

    /** Shows start and end ("HH:mm") on a 24-hour clock or not. */
    public void initTime(boolean is24Hour, String start, String end) {
        set(startPicker, is24Hour, start);
        set(endPicker, is24Hour, end);
    }

    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener) {
        this.listener = listener;
    }

    private static void set(TimePicker picker, boolean is24Hour, String time) {
        // time must hold an hour and a minute around a colon, so "08:30" gives 8 and 30; fewer
        // parts or non-numbers throw.
        String[] parts = time.split(":");
        picker.setIs24HourView(is24Hour);
        picker.setHour(Integer.parseInt(parts[0]));
        picker.setMinute(Integer.parseInt(parts[1]));
    }

    private static String text(TimePicker picker) {
        // getHour runs 0 to 23 even in 12-hour view, so 7:05 pm is "19:05"; Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, "%02d:%02d", picker.getHour(), picker.getMinute());
    }
}
