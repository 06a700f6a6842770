/*
 * Formats epoch milliseconds into short strings whose detail depends on how close the time is to
 * now, and tests dates against the current day or year. Every helper builds a fresh
 * SimpleDateFormat in the default locale and time zone.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {
    public static String formatDate(java.util.Date date, String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern);

        return format.format(date);

    }
    public static String formatTime(long ms) {

        java.util.Date date=new Date(ms);

        // There are three cases. Today shows only HH:mm:ss. The same year shows MM-dd HH:mm:ss
        // with a leading month zero dropped, so a March time starts with "3-". Other years show
        // yyyy-MM-dd HH:mm.
        if(isToday(date)){
            return formatDate(date,"HH:mm:ss");
        }else if(isSameYear(date)){
            String result=formatDate(date,"MM-dd HH:mm:ss");
            if(result.startsWith("0")){
                return result.substring(1);

            }else{
                return result;
            }

        }
        return formatDate(date,"yyyy-MM-dd HH:mm");

    }



    public static boolean isToday(long ms) {

        return isToday(new Date(ms));

    }


    public static boolean isToday(java.util.Date date) {


        java.util.Date todayDate=new Date(System.currentTimeMillis());


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String format = sdf.format(todayDate);

        // The first ten characters are the yyyy-MM-dd part, which is rebuilt into this day's first
        // and last second.
        String today = format.substring(0, 10);

        String start_date = today + " 00:00:00";
        String end_date = today + " 23:59:59";


        java.util.Date start=null,end=null;

        try {

             start = sdf.parse(start_date);
             end=sdf.parse(end_date);


        } catch (ParseException e) {

        }

        // Adding 1000 ms to the 23:59:59 bound keeps the whole final second inside the day. The
        // window therefore runs from midnight inclusive to the next midnight exclusive.
        if(!date.before(start)&&date.getTime()<end.getTime()+1000){
            return true;
        }else{
            return false;
        }

    }


    public static boolean isSameYear(java.util.Date date) {

        java.util.Date todayDate=new Date(System.currentTimeMillis());


        SimpleDateFormat fmt = new SimpleDateFormat("yyyy");

        int nowYear=Integer.valueOf(fmt.format(todayDate));

        int dateYear = Integer.valueOf(fmt.format(date));

        if(nowYear==dateYear){

            return true;

        }else{

            return false;

        }

    }


    public static String formatYear(long ms) {

        return formatDate(new Date(ms),"yyyy");

    }


    public static boolean isCurrentYear(String str) {
        String year=formatDate(new Date(),"yyyy");
        // A null year counts as the current one.
        if(str==null){
            return true;
        }
        return str.equals(year);

    }


    public static String formatMonth(long ms) {
        String month=formatDate(new Date(ms),"MM");
        // Only "01" to "09" start with a zero, and removing every zero leaves the single digit, so
        // "07" becomes "7". Months "10" to "12" pass through unchanged.
        if(month.startsWith("0")){
            return month.replaceAll("0","");

        }else{
            return month;
        }
    }


    public static long remainingMillis(long timeMillis) {

        // The result is negative once the given time has passed.
        return timeMillis-new Date().getTime();

    }
}
