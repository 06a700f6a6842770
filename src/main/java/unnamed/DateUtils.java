package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.tuya.smart.community.dashboard.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The clock as the dashboard's tip shows it. */
public final class DateUtils {

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** The time now, as 09:05. */
    public static String getTimeText() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** Good morning before noon, good afternoon until six, good evening after. */
    public static String getGreetText(Context context, Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return context.getString(R.string.dashboard_good_morning);
        }
        return context.getString(hour < 18 ? R.string.dashboard_good_afternoon : R.string.dashboard_good_evening);
    }
}
