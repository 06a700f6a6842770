package unnamed;

import java.util.Locale;

/** A call's length as the screens show it. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Whole seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String format(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, rest);
    }
}
