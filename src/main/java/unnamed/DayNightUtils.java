/*
 * Tells whether the current local time is daytime, meaning 08:00 to 19:59. The 12-hour branch
 * reaches the same window: AM hours 8 to 11, and PM hours 0 to 7. Calendar.HOUR reports noon as 0,
 * so 3 PM counts as day and 8 PM does not.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

public final class DayNightUtils {
    public static boolean isDaytime(Context context) {
        boolean check = false;
        Calendar calendar = Calendar.getInstance();
        if (DateUtils.is24HourFormat(context)) {
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (currentHour>=8 && currentHour<20){
                check = true;
            }else {
                check = false;
            }
        }else {
            int apm = calendar.get(Calendar.AM_PM);
            int currentHour = calendar.get(Calendar.HOUR);
            if (apm == Calendar.AM){
                if (currentHour>=8 && currentHour<12){
                    check = true;
                }else{
                    check = false;
                }
            }else {
                if (currentHour>=0 && currentHour<8){
                    check = true;
                }else {
                    check = false;
                }
            }
        }
        return check;
    }
}
