package com.tuya.smart.uispecs.community.picker;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

/**
 * Picks a day: its view goes into a dialog, and the picked day is read back as epoch milliseconds.
 */
public class DatePicker {
    private final android.widget.DatePicker picker;

    public DatePicker(Context context) {
        picker = new android.widget.DatePicker(context);
    }

    /** Shows the day of the given time. */
    public void setDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public View getView() {
        return picker;
    }

    /** The picked day, at the end of that day. */
    public long getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 23, 59, 59);
        return calendar.getTimeInMillis();
    }

    /** Shows the day of the given time (setDate under the name the rental screens call). */
    public void setTime(long time) {
        setDate(time);
    }

    /** The picked day (getDate under the name the rental screens call). */
    public long getTime() {
        return getDate();
    }
}
