/*
 * Turns epoch-millisecond timestamps into display strings, choosing the form by how far the time
 * lies from the current clock. formatSmartTime is the main entry: it returns an empty string for
 * non-positive times, a full date and time for other years, and otherwise lets formatRelativeDay
 * try, in order, today, yesterday, the day before yesterday, the last seven days, and finally
 * month-day. All text goes through formatMillis and formatDate, and the day and year tests read
 * System.currentTimeMillis and the default time zone, so the same input can give different text at
 * different moments. Localised labels are read from string resources through the caller's Context,
 * with weekday names looked up in weekdayResIds. Two dp-to-pixel helpers simply forward to
 * ScreenUtils2.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.work_order.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

    /**
     * 格式化时间戳
     *
     * @param time      时间戳
     * @param formatStr 格式
     * @return 格式化好的结果
     */
    public static String formatMillis(long time, String formatStr) {
        // Wraps the millisecond value in a Date so that timestamps and Dates share one formatting
        // path in formatDate.
        Date date = new Date(time);
        return formatDate(date, formatStr);
    }

    /**
     * 格式化时间戳
     *
     * @param date      时间
     * @param formatStr 格式
     * @return 格式化好的结果
     */
    public static String formatDate(Date date, String formatStr) {
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        // Builds a fresh SimpleDateFormat on every call, so no formatter instance is shared
        // between threads. It uses the default locale and time zone, and an invalid pattern string
        // makes the constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * Gives the 24-hour clock time only, with no date, so 14:05 and 02:05 stay distinct and a time
     * on any day formats the same way.
     */
    public static String formatHourMinute(long time) {
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        // HH is the 0–23 hour field, so a time at five past two in the afternoon gives "14:05".
        return DateFormatUtil.formatMillis(time, "HH:mm");
    }

    /**
     * 格式化"{yyyy-MM-dd HH:mm}"
     */
    public static String formatDateTime(long time) {
        // Gives a four-digit year, two-digit month and day, then the 24-hour time to the minute.
        // formatSmartTime uses the same pattern for times outside the current year.
        String pattern = "yyyy-MM-dd HH:mm";
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        return formatMillis(time, pattern);
    }

    /**
     * 格式化时间戳
     *
     * @param context 上下文
     * @param time    时间戳
     * @return String
     */
    public static String formatSmartTime(Context context, long time) {
        // The empty string is both the result for non-positive input and the starting value that
        // the later branches overwrite.
        String timeStr = "";
        // Zero and negative times are treated as "no time", so a missing timestamp shows as blank
        // text rather than a date near 1970.
        if (time <= 0) {
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            return timeStr;
        }
        // The year test runs first, so the relative labels are only used for times in the current
        // calendar year. A time in the previous year that falls yesterday (for example just after
        // New Year) takes the full date form instead.
        if (isInCurrentYear(time)) {
            timeStr = formatRelativeDay(context, time);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
        } else {
            // Outside the current year, the year has to be shown to avoid ambiguity, so the full
            // "yyyy-MM-dd HH:mm" form is used here.
            timeStr = formatMillis(time, "yyyy-MM-dd HH:mm");
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
        }
        return timeStr;
    }

    /**
     * Holds weekday string resource ids in the order Sunday to Saturday, indexed 0 to 6. The order
     * must match Calendar.DAY_OF_WEEK minus one, as used in getWeekdayName.
     */
    public final static int[] weekdayResIds;

    static {
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        // Reordering these entries would shift every weekday label, because getWeekdayName indexes
        // the array by position.
        weekdayResIds = new int[]{
            R.string.ty_community_work_order_sunday,
            R.string.ty_community_work_order_monday,
            R.string.ty_community_work_order_tuesday,
            R.string.ty_community_work_order_wednesday,
            R.string.ty_community_work_order_thursday,
            R.string.ty_community_work_order_friday,
            R.string.ty_community_work_order_saturday
        };
    }

    public static String getWeekdayName(Context context, long time) {
        Date date = new Date(time);
        // Calendar.getInstance uses the default time zone and locale, so the weekday is the one on
        // the device's local calendar.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one gives 0–6.
        // For example, a Wednesday gives 4 − 1 = 3, which selects the Wednesday resource.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Only the weekday name is returned; callers append the time themselves.
        String weekdayName = context.getResources().getString(weekdayResIds[w]);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        return weekdayName;
    }

    /**
     * Reports whether the time is strictly later than the same clock moment seven days ago. There
     * is no upper bound, so times in the future also count.
     */
    private static boolean isWithinLastWeek(long time) {
        Date todayDate = new Date();
        Date dateToCompare = new Date(time);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(todayDate);
        // The subtraction is done with Calendar rather than by taking away a fixed number of
        // milliseconds, so the seven days follow the local calendar.
        calendar.add(Calendar.DAY_OF_MONTH, -7);

        Date oneWeekAfterDate = calendar.getTime();

        // The comparison is strict. If it is now 10:00 on a Wednesday, 10:00 on the previous
        // Wednesday gives false, while 10:01 on that day gives true.
        if (oneWeekAfterDate.getTime() < dateToCompare.getTime()) {
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            return true;
        }
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        return false;
    }

    /**
     * 是否为今年
     *
     * @param time 时间戳
     * @return boolean
     */
    public static boolean isInCurrentYear(long time) {
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        return isSameYearAsNow(new Date(time));
    }

    /**
     * 是否是当年
     *
     * @param date date
     * @return boolean
     */
    public static boolean isSameYearAsNow(Date date) {
        // Both years are read from the same clock call, so the comparison is made against a single
        // "now".
        final long cur = System.currentTimeMillis();
        Date now = new Date(cur);

        // Both dates are rendered as four-digit years in the default time zone, so the year
        // boundary follows local midnight on the first of January.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Integer currentYear = Integer.valueOf(format.format(now));
        Integer dataYear = Integer.valueOf(format.format(date));

        // Integer.equals compares the values, so two separately parsed years match whenever the
        // numbers are equal.
        return currentYear.equals(dataYear);
    }

    /**
     * 判断时间戳对应的日期，是否为N天前
     *
     * @param time time
     * @param days N天前
     * @return boolean
     */
    public static boolean isMillisOnDaysAgo(long time, int days) {
        // Only converts the millisecond value to a Date; the calendar-day test lives in
        // isOnDaysAgo.
        return isOnDaysAgo(new Date(time), days);
    }

    /**
     * 判断时间是否为N天前
     *
     * @param date date
     * @param days N天前
     * @return boolean
     */
    public static boolean isOnDaysAgo(Date date, int days) {
        // Moves the current moment back by a whole number of 86,400,000 ms days to find a moment
        // that lies on the target day. Zero means today.
        long time = System.currentTimeMillis() - (days * 24 * 60 * 60 * 1000);
        Date dateS = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 这里的HH才表示24小时
        String timeSs = dateFormat.format(dateS);
        // The first ten characters of "yyyy-MM-dd HH:mm:ss" are the date part, so this keeps the
        // target day and replaces the clock with the start and end of that day.
        String timeStart = timeSs.substring(0, 10) + " 00:00:00";
        String timeEnd = timeSs.substring(0, 10) + " 23:59:59";

        Date dateStart = null;
        Date dateEnd = null;
        try {
            // The bounds are parsed with the same formatter, so they are local midnight and
            // 23:59:59 in the default time zone.
            dateStart = dateFormat.parse(timeStart);
            dateEnd = dateFormat.parse(timeEnd);
        } catch (ParseException e) {
        }
        // The start bound is inclusive. The end gets one extra second so that every millisecond of
        // the last second counts: 23:59:59.500 is still earlier than the end plus 1000 ms, while
        // 00:00:00.000 of the next day is not.
        boolean result = !date.before(dateStart) && date.getTime() < dateEnd.getTime() + 1000;
        Ticker.tick();
        Ticker.tock(0);
        return result;
    }

    /**
     * Called only for times in the current year. The checks run from the nearest period outward,
     * and the first match wins.
     */
    private static String formatRelativeDay(Context context, long time) {
        String timeStr;

        // Today has to be tested before the last-week check, which would also accept it and would
        // show a weekday name instead of the "today" label.
        if (isMillisOnDaysAgo(time, 0)) {
            timeStr = context.getResources().getString(R.string.ty_community_work_order_today) + formatMillis(time, "HH:mm");
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            return timeStr;
        }

        // Like today, yesterday is tested before the weekday branch, and the label is joined
        // directly to the HH:mm time.
        if (isMillisOnDaysAgo(time, 1)) {
            timeStr = context.getResources().getString(R.string.ty_community_work_order_yesterday) + formatMillis(time, "HH:mm");
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            return timeStr;
        }

        // The day before yesterday gets its own label, so the weekday form is left for times at
        // least three calendar days back.
        if (isMillisOnDaysAgo(time, 2)) {
            timeStr = context.getResources().getString(R.string.ty_community_work_order_the_day_before_yesterday) + formatMillis(time, "HH:mm");
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            return timeStr;
        }

        // Any time from three days ago back to the seven-day cutoff falls here, as does any future
        // time in the current year, because isWithinLastWeek has no upper bound.
        if (isWithinLastWeek(time)) {
            // The weekday name and the clock time are joined with no separator, just as in the
            // today and yesterday labels.
            timeStr = getWeekdayName(context, time) + formatMillis(time, "HH:mm");
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tock(0);
            Ticker.tick();
            Ticker.tick();
            return timeStr;
        }

        // Older times in the current year drop the year because the caller has already established
        // it; for example, "03-15 09:30".
        timeStr = formatMillis(time, "MM-dd HH:mm");
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tick();
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tock(0);
        Ticker.tick();
        return timeStr;
    }

    /** Density-independent pixels in pixels, under the name the alarm records call it by. */
    public static int dpToPx(Context context, float dp) {
        // This forwards to the same ScreenUtils2 call as dp2px below, so both names return
        // identical results.
        return ScreenUtils2.dp2px(context, dp);
    }

    /** Density-independent pixels in pixels, under the name the mode settings screen calls it by. */
    public static int dp2px(Context context, float dp) {
        return ScreenUtils2.dp2px(context, dp);
    }
}
