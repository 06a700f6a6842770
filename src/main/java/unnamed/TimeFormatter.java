/*
 * Turns epoch milliseconds into display strings for order times. A time from another year gets a
 * full date. A time from this year gets a today, yesterday or day-before-yesterday label, a
 * weekday name within the past seven days, or a month-day stamp otherwise, each followed by hour
 * and minute. Year and day tests compare calendar dates in the device's default time zone using
 * SimpleDateFormat, and they read the current clock on every call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.work_order.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {
    public static String formatTime(Context context, long mills) {

        // Zero or a negative value means no time, and yields an empty string instead of a 1970
        // stamp.
        if (mills <= 0)
            return "";

        if (isThisYear(mills)) {
            return getRelativeTime(context, mills);
        } else {
            return formatDateMillis(mills, "yyyy-MM-dd HH:mm");
        }
    }

    //显示今天、昨天、前天07:50等
    private static String getRelativeTime(Context context, long mills) {
        // The checks go from the nearest day outward because today also lies inside the last week.
        // For example, yesterday at 07:50 matches isDaysAgo with 1 and becomes the yesterday label
        // plus "07:50" before the weekday branch is tried.
        if (isDaysAgo(mills, 0)) {
            return context.getResources().getString(R.string.work_order_today) + formatHourMinute(mills);
        } else if (isDaysAgo(mills, 1)) {
            return context.getResources().getString(R.string.ty_community_work_order_yesterday) + formatHourMinute(mills);
        } else if (isDaysAgo(mills, 2)) {
            return context.getResources().getString(R.string.ty_community_work_order_the_day_before_yesterday) + formatHourMinute(mills);
        } else if (isWithinLastWeek(mills)) {
            return getWeekdayName(context, mills) + formatHourMinute(mills);
        } else {
            return formatDateMillis(mills, "MM-dd HH:mm");
        }
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday must stay first. Calendar numbers
     * SUNDAY as 1 and SATURDAY as 7, which gives indices 0 to 6.
     */
    public static final int[] weekdayNames = new int[]{
            R.string.ty_community_work_order_sunday,
            R.string.ty_community_work_order_monday,
            R.string.ty_community_work_order_tuesday,
            R.string.ty_community_work_order_wednesday,
            R.string.ty_community_work_order_thursday,
            R.string.ty_community_work_order_friday,
            R.string.ty_community_work_order_saturday,
    };

    public static String getWeekdayName(Context context, long mills) {
        Date date = new Date(mills);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return context.getResources().getString(weekdayNames[dayOfWeek]);
    }

    public static String formatDate(Date date, String formatStr) {
        // A new SimpleDateFormat is created per call with the default locale and time zone, so
        // calls never share formatter state.
        return new SimpleDateFormat(formatStr).format(date);
    }

    public static String formatDateMillis(long mills, String formatStr) {
        return formatDate(new Date(mills), formatStr);
    }

    public static String formatHourMinute(long mills) {
        return formatDateMillis(mills, "HH:mm");
    }

    public static boolean isSameYear(Date date) {
        long currentTime = System.currentTimeMillis();
        Date current = new Date(currentTime);
        SimpleDateFormat stf = new SimpleDateFormat("yyyy");
        // Compares the four-digit year of now and of the given date as integers.
        Integer ss = Integer.valueOf(stf.format(current));
        Integer stfd = Integer.valueOf(stf.format(date));
        return ss.equals(stfd);
    }

    public static boolean isThisYear(long mills) {
        return isSameYear(new Date(mills));
    }

    public static boolean isDaysAgo(long mills, int days) {
        return isDayOffset(new Date(mills), days);
    }

    public static boolean isDayOffset(Date date, int dayOffset) {
        // Steps back whole 24-hour spans from now, then takes the yyyy-MM-dd prefix of that
        // instant as the target day. For example, at 00:30 with offset 1 the instant is 00:30 of
        // the previous day, and that day's bounds are built from it.
        long theDayAgoTime = System.currentTimeMillis() - dayOffset * 24 * 60 * 60 * 1000;
        Date theDayAgo = new Date(theDayAgoTime);
        SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = stf.format(theDayAgo);
        String theDayBegin = format.substring(0, 10) + " 00:00:00";
        String theDayEnd = format.substring(0, 10) + " 23:59:59";
        SimpleDateFormat firmatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = null;
        Date end = null;
        try {
            begin = firmatter.parse(theDayBegin);
            end = firmatter.parse(theDayEnd);
        } catch (ParseException e) {

        }
        // Begin is inclusive through !before, and the 23:59:59 end plus 1000 ms makes the range
        // run to midnight exclusive. The whole calendar day matches, including its last second.
        return !date.before(begin) && date.getTime() < end.getTime() + 1000;
    }

    private static boolean isWithinLastWeek(long mills) {
        Date now = new Date();
        Date that = new Date(mills);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Calendar.add on DAY_OF_MONTH rolls the month and year as needed. The bound is exactly
        // seven days before now to the millisecond, not the start of a day, and any later time
        // passes the strict comparison.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        Date sevenDaysAgo = calendar.getTime();
        long sevenDaysAgoMills = sevenDaysAgo.getTime();
        return sevenDaysAgoMills < that.getTime();
    }

    public static String formatDateTime(long mills) {
        return formatDateMillis(mills, "yyyy-MM-dd HH:mm");
    }
}
