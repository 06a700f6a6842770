/*
 * Formats epoch-millisecond times with SimpleDateFormat in the default time zone and locale. It
 * also classifies dates as today or this year by comparing them with the current clock.
 * formatSmartTime picks one of three patterns by calling isToday first and then isSameYear. Each
 * call creates its own formatter objects, so no formatter is shared between calls or threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDate(Date date, final String format) {
        // Creates a new formatter on every call, so an invalid pattern throws
        // IllegalArgumentException here.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * 时间格式规则：
     * 1. 今天：
     * 显示为时分秒，如20:02:00
     *
     * 2. 今年非今天
     * 显示为 月日 时分秒，月份去掉开头的0，如6-17 15:07:00
     *
     * 3. 非今年：
     * 显示为 年月日 时分 如 2020-09-01 15:07
     */
    public static String formatSmartTime(long timeInMillis){
        Date date = new Date(timeInMillis);
        if(isToday(date)){
            return formatDate(date, "HH:mm:ss");
        } else {
            if(isSameYear(date)){
                String result = formatDate(date, "MM-dd HH:mm:ss");
                // Only the leading zero of the month is dropped: a text starting 06- becomes 6-,
                // while the day keeps its zero.
                if(result.startsWith("0")){
                    result = result.substring(1);
                }
                return result;
            } else {
                return formatDate(date, "yyyy-MM-dd HH:mm");
            }
        }
    }

    public static boolean isTodayMillis(long timeInMillis) {
        Date date = new Date(timeInMillis);
        return isToday(date);
    }

    public static boolean isToday(Date date){
        long currentMilli = System.currentTimeMillis();
        Date currentDate = new Date(currentMilli);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currDateStr = sdf.format(currentDate);
        // The first 10 characters of the yyyy-MM-dd HH:mm:ss text are the date part. Midnight and
        // 23:59:59 of today are rebuilt from it.
        String dateStr = currDateStr.substring(0, 10);
        String startDateStr = dateStr + " 00:00:00";
        String endDateStr = dateStr + " 23:59:59";
        Date startDate = null, endDate = null;
        try {
            startDate = sdf.parse(startDateStr);
            endDate = sdf.parse(endDateStr);
        } catch (ParseException e) {
        }

        // If parsing failed, startDate stays null and date.before throws NullPointerException.
        if(!date.before(startDate) && date.getTime() < endDate.getTime() + 1000){
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameYear(Date date){
        long currentMilli = System.currentTimeMillis();
        Date currentDate = new Date(currentMilli);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The yyyy text of now and of the given date are parsed to integers and compared by value.
        Integer startYear = Integer.valueOf(sdf.format(currentDate));
        Integer endYear = Integer.valueOf(sdf.format(date));
        return startYear.equals(endYear);
    }

    public static String formatYear(long timelong) {
        return formatDate(new Date(timelong), "yyyy");
    }

    public static boolean isCurrentYear(String input) {
        String currYear = formatDate(new Date(), "yyyy");
        // A null input counts as the current year.
        if (input == null) {
            return true;
        }
        return input.equals(currYear);
    }

    public static String formatMonth(long timelong) {
        String monStr = formatDate(new Date(timelong), "MM");
        // For months 01 to 09, removing every 0 leaves the single digit. Month 10 does not start
        // with 0, so it is left unchanged.
        if (monStr.startsWith("0")) {
            monStr = monStr.replaceAll("0", "");
        }
        return monStr;
    }
}
