package unnamed;

import android.content.Context;

import com.tuya.smart.community.smartexperience.R;

import java.util.Locale;

/**
 * Texts of "HH:mm" times.
 */
public class TimeTextUtils {

    /** The time in the locale's digits, e.g. "7:05" gives "07:05". */
    public static String formatTime(String time) {
        return String.format(Locale.getDefault(), "%02d:%02d", minutes(time) / 60, minutes(time) % 60);
    }

    /** Says the end falls on the next day when it is not after the start, else nothing. */
    public static String formatTimeRange(Context context, String start, String end) {
        return minutes(end) > minutes(start) ? "" : context.getString(R.string.community_smart_scene_next_day);
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
