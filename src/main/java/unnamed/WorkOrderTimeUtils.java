/*
 * Turns millisecond timestamps into work-order display strings. getDisplayTime returns an empty
 * string for non-positive input, passes timestamps that satisfy isToday to formatRelativeTime, and
 * formats the rest as full date and minute. formatRelativeTime tries these in order: the current
 * day, one and two days back (each matched by isOnDay against that calendar day's bounds), a
 * weekday name for anything after the moment seven days ago, and finally month-day. Formatting
 * uses the default locale and time zone.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.familyguard.view.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class WorkOrderTimeUtils {
    /**
     * Ordered Sunday first, so Calendar.DAY_OF_WEEK minus one indexes it directly.
     */
    public static final int[] weekdayResIds = {R.string.ty_community_work_order_sunday, R.string.ty_community_work_order_monday,
            R.string.ty_community_work_order_tuesday, R.string.ty_community_work_order_wednesday, R.string.ty_community_work_order_thursday,
            R.string.ty_community_work_order_friday, R.string.ty_community_work_order_saturday};

    public static String formatTime(long timeStamp, String pattern) {
        return formatDate(new Date(timeStamp), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built per call, so no instance is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String getDisplayTime(Context context, long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }

        if (isToday(timeStamp)) {
            return formatRelativeTime(context, timeStamp);
        }
        return formatTime(timeStamp, "yyyy-MM-dd HH:mm");
    }

    public static String getWeekdayName(Context context, long timeStamp) {
        Date date = new Date(timeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a Wednesday gives 4 - 1 = 3, the
        // wednesday string.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        return context.getResources().getString(weekdayResIds[dayOfWeek]);
    }

    private static boolean isWithinLastWeek(long timeStamp) {
        Date now = new Date();
        Date specificDate = new Date(timeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Steps back seven calendar days from now. The strict comparison below leaves out that
        // exact moment, and any later timestamp counts, including one in the future.
        calendar.add(Calendar.DATE, -7);
        Date sevenDaysAgo = calendar.getTime();

        return sevenDaysAgo.getTime() < specificDate.getTime();
    }

    public static boolean isToday(long timeStamp) {
        Date date = new Date(timeStamp);
        return isThisYear(date);
    }

    public static boolean isThisYear(Date date) {
        long nowMils = System.currentTimeMillis();
        Date now = new Date(nowMils);
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy");
        String nowDay = sdfDay.format(now);
        String day = sdfDay.format(date);
        return Integer.valueOf(nowDay).equals(Integer.valueOf(day));
    }

    public static boolean isDayOffset(long timeStamp, int days) {
        Date date = new Date(timeStamp);
        return isOnDay(date, days);
    }

    public static boolean isOnDay(Date date, int days) {
        // Moves now back by whole days in milliseconds, so days = 2 subtracts 172,800,000. Only
        // the date part of that moment is kept for the bounds.
        long offsetTime = System.currentTimeMillis() - (days * 24 * 60 * 60 * 1000);
        Date now = new Date(offsetTime);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDay = f.format(now).substring(0, 10);

        String befortDate = nowDay + " 00:00:00";
        String afterDate = nowDay + " 23:59:59";
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = f.parse(befortDate);
            d2 = f.parse(afterDate);
        } catch (ParseException e) {
        }

        boolean result = !date.before(d1) && date.getTime() < d2.getTime() + 1000;
        return result;
    }

    private static String formatRelativeTime(Context context, long timeStamp) {
        // Checked from the newest day back; each label is joined to the HH:mm time with no
        // separator.
        if (isDayOffset(timeStamp, 0)) {
            return context.getResources().getString(R.string.work_order_today) + formatTime(timeStamp, "HH:mm");
        } else if (isDayOffset(timeStamp, 1)) {
            return context.getResources().getString(R.string.ty_community_work_order_yesterday) + formatTime(timeStamp, "HH:mm");
        } else if (isDayOffset(timeStamp, 2)) {
            return context.getResources().getString(R.string.ty_community_work_order_the_day_before_yesterday) + formatTime(timeStamp, "HH:mm");
        } else if (isWithinLastWeek(timeStamp)) {
            return getWeekdayName(context, timeStamp) + formatTime(timeStamp, "HH:mm");
        } else {
            return formatTime(timeStamp, "MM-dd HH:mm");
        }
    }
}
