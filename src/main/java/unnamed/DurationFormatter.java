/*
 * Formats a seconds count as hours:minutes:seconds, for example 3725 becomes 01:02:05; zero or
 * negative input gives 00:00:00, and 100 or more hours are printed unpadded.
 */
package unnamed;

import java.util.Locale;

public final class DurationFormatter {

    public static String formatDuration(int seconds){
        if (seconds <= 0){
            return "00:00:00";
        }
        int hours = seconds / 60 / 60;
        int left = seconds - hours * 3600;
        int minutes = left / 60;
        int times = left - minutes * 60;
        int secs = times % 60;

        String formatStr;
        if (hours >= 100){
            formatStr = "%d:%02d:%02d";
        }else {
            formatStr = "%02d:%02d:%02d";

        }
        return String.format(Locale.getDefault(),formatStr,hours,minutes, secs);
    }


}
