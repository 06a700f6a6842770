/*
 * Keeps a chosen day and a shown month, and shows the shown month's recorded days as buttons in a
 * dialog that is built on the first addUsableDays call. Recorded days arrive as maps from "yyyyMM"
 * to lists of day strings, are merged into one store, and each call redraws the shown month. The
 * previous and next buttons move the shown month and tell the operate listener, which can then
 * supply that month's days through addUsableDays. A day button reports through the choose
 * listener, and the today button resets the choice and closes the dialog.
 */
package com.tuya.smart.camera.uiview.calendar;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.ipc.camera.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The chosen day and the month calendar: the calendar opens on a month's recorded days ("yyyyMM" to days "dd")
 * and offers them as buttons, with the month before and after and today.
 */
public class CalendarManager {
    public interface OnCalenderOperateListener {
        void onNextMonthClick(int year, int month);

        void onPreMonthClick(int year, int month);

        void onTodayClick();

        void cancel();
    }

    private final Context context;
    private final int width;
    /**
     * The zone used for today and for deciding whether a day is in the future; changing it does
     * not move a day that was already chosen.
     */
    private TimeZone timeZone = TimeZone.getDefault();
    private Calendar.OnChooseListener chooseListener;
    private OnCalenderOperateListener operateListener;
    /**
     * Merged across calls with putAll, so a later map that has the same month key replaces that
     * month's list.
     */
    private final Map<String, List<String>> usableDays = new HashMap<>();
    private int chooseYear;
    private int chooseMonth;
    private int chooseDay;
    private int curYear;
    private int curMonth;
    private boolean query = true;
    private Dialog dialog;
    private LinearLayout daysRow;
    private TextView monthTitle;

    public CalendarManager(Context context, int width) {
        this.context = context;
        this.width = width;
        // Field initializers run first, so this uses the default zone; after setTimeZone, call
        // resetSelectCurrentDay again to pick today in the new zone.
        resetSelectCurrentDay();
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setOnChooseListener(Calendar.OnChooseListener listener) {
        chooseListener = listener;
    }

    public void setOnCalenderShiftListener(OnCalenderOperateListener listener) {
        operateListener = listener;
    }

    /** Today is chosen, and its month shown. */
    public void resetSelectCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance(timeZone);
        setCurrentSelectedDay(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Also moves the shown month to the chosen one; months are 1-based (1 to 12).
     */
    public void setCurrentSelectedDay(int year, int month, int day) {
        chooseYear = year;
        chooseMonth = month;
        chooseDay = day;
        curYear = year;
        curMonth = month;
    }

    /** yyyyMMdd */
    public String getChooseDayString() {
        // The year is not padded, while month and day are padded to two digits, so day 7 of month
        // 5 gives "05" and "07".
        return String.format(Locale.US, "%d%02d%02d", chooseYear, chooseMonth, chooseDay);
    }

    /** yyyy-MM-dd */
    public String getChooseDayString2() {
        return String.format(Locale.US, "%d-%02d-%02d", chooseYear, chooseMonth, chooseDay);
    }

    public String getTodayString() {
        java.util.Calendar today = java.util.Calendar.getInstance(timeZone);
        return String.format(Locale.US, "%d%02d%02d", today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public String getTodayString2() {
        String today = getTodayString();
        // Splits getTodayString's output by position, which assumes a four-digit year.
        return today.substring(0, 4) + "-" + today.substring(4, 6) + "-" + today.substring(6);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    /** Whether a shown month still waits for its recorded days. */
    public void setQuery(boolean query) {
        this.query = query;
    }

    /** Keeps the months' recorded days and opens (or refreshes) the calendar on the month shown. */
    public void addUsableDays(Map<String, List<String>> days) {
        usableDays.putAll(days);
        // build must run before showMonth, because it creates monthTitle and daysRow.
        if (dialog == null) {
            build();
        }
        showMonth();
        // Shows the dialog again if it was dismissed since the last call.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Before the first addUsableDays no dialog exists, so this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void build() {
        dialog = new Dialog(context);
        dialog.setTitle(R.string.ipc_playback_calendar);
        // Runs only when the user cancels the dialog (back key or outside tap), not when dismiss()
        // closes it.
        dialog.setOnCancelListener(d -> {
            if (operateListener != null) {
                operateListener.cancel();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // For example, a width of 1080 gives a minimum width of 864.
        content.setMinimumWidth(width * 4 / 5);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText(R.string.ipc_playback_month_previous);
        previous.setOnClickListener(v -> shift(-1));
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(R.string.ipc_playback_month_next);
        next.setOnClickListener(v -> shift(1));
        Button today = new Button(context);
        today.setText(R.string.ipc_playback_today);
        // Resets the choice and the shown month to today and closes without redrawing; the next
        // addUsableDays shows today's month.
        today.setOnClickListener(v -> {
            resetSelectCurrentDay();
            dismiss();
            if (operateListener != null) {
                operateListener.onTodayClick();
            }
        });
        header.addView(previous);
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        header.addView(today);
        daysRow = new LinearLayout(context);
        daysRow.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        content.addView(daysRow);
        dialog.setContentView(content);
    }

    private void shift(int months) {
        // Counts months from year 0 with a 0-based month. For year Y and month 1, shifting by -1
        // gives Y*12 - 1, which becomes year Y-1 and month 12.
        int index = curYear * 12 + curMonth - 1 + months;
        curYear = index / 12;
        curMonth = index % 12 + 1;
        showMonth();
        if (operateListener != null) {
            if (months > 0) {
                operateListener.onNextMonthClick(curYear, curMonth);
            } else {
                operateListener.onPreMonthClick(curYear, curMonth);
            }
        }
    }

    /** The shown month's recorded days, each a button that picks it. */
    private void showMonth() {
        monthTitle.setText(String.format(Locale.US, "%d-%02d", curYear, curMonth));
        daysRow.removeAllViews();
        // A month with no stored days gives an empty list and no buttons.
        List<String> days = usableDays.get(String.format(Locale.US, "%d%02d", curYear, curMonth));
        java.util.Calendar today = java.util.Calendar.getInstance(timeZone);
        for (String day : days == null ? new ArrayList<String>() : days) {
            // The values are copied into locals so each button's click lambda keeps the day it was
            // built for, even after the month shifts.
            int year = curYear;
            int month = curMonth;
            // A day string that is not a number throws NumberFormatException here.
            int date = Integer.parseInt(day);
            java.util.Calendar picked = java.util.Calendar.getInstance(timeZone);
            // clear drops the time of day, so picked is the start of that day; today itself counts
            // as future only at the exact start of the day.
            picked.clear();
            picked.set(year, month - 1, date);
            boolean future = picked.after(today);
            Button button = new Button(context);
            button.setText(String.format(Locale.US, "%d-%02d-%02d", year, month, date));
            button.setOnClickListener(v -> {
                if (chooseListener != null) {
                    // onlyDay and onlyMonth are always 0 here, and the tap does not change
                    // chooseDay; the listener is left to call setCurrentSelectedDay.
                    chooseListener.onSingleChoose(year, month, date, future, 0, 0);
                }
            });
            daysRow.addView(button);
        }
    }
}
