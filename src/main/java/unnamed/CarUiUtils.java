package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates, times and sizes as the car screens show them.
 */
public final class CarUiUtils {

    private CarUiUtils() {
    }

    /** A date in milliseconds, in the given pattern, e.g. "yyyy-MM-dd". */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A time in milliseconds, in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
