/*
 * Formats epoch-millisecond times as text, building a new SimpleDateFormat on every call with
 * default locale and zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtil {
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String formatTime(long j) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(j));
    }
}
