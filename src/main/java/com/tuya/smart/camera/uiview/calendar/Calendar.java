package com.tuya.smart.camera.uiview.calendar;

/** The month calendar of recorded days. */
public final class Calendar {
    private Calendar() {
    }

    public interface OnChooseListener {
        /**
         * A day was tapped; future: it is after today; onlyDay 0: a single day was picked (the calendar may
         * close), onlyMonth 0: within the month shown.
         */
        void onSingleChoose(int year, int month, int day, boolean future, int onlyDay, int onlyMonth);
    }
}
