/*
 * Builds a vertical layout with the date picker above the time picker. setTime loads both pickers
 * from an epoch-millisecond time, and getTimeMillis reads them back as one time. getView returns
 * that layout for a dialog to show. Both conversions use the default time zone through
 * Calendar.getInstance.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A date picker over a 24-hour time picker, for a dialog to show; the time is to the minute.
 */
public class DateTimePickerHelper {
    private final LinearLayout view;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public DateTimePickerHelper(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        view.addView(datePicker);
        view.addView(timePicker);
    }

    public void setTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar months run from 0 to 11, as DatePicker expects, so no offset is added; March,
        // for example, is passed as 2.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public long getTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds. For example, after setTime with 09:05:42,
        // the value reads back as 09:05:00.000.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return calendar.getTimeInMillis();
    }

    public View getView() {
        return view;
    }
}
