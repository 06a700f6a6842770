/*
 * Finds the daylight-saving span of a calendar year in a given time zone by probing
 * TimeZone.inDaylightTime at chosen instants. It returns begin and end millis in a DaylightTime,
 * and both stay null when the zone has no daylight time or none is found. If daylight time is
 * active at both this year's and next year's start, it looks for a non-daylight instant between
 * them; otherwise it looks for a daylight instant. The recursive searches record a hit in the
 * instance fields of a fresh calculator. The static binary searches then narrow each edge to the
 * millisecond.
 */
package com.tuya.smart.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DaylightTimeCalculator {

    /**
     * -1 means no instant found yet; a search overwrites it with each hit, so the last hit wins.
     */
    public long transitionStart = -1;
    public long transitionEnd = -1;
    /**
     * After a probe, the right half resumes this far past the midpoint instead of right after it.
     */
    private static final long FOUR_WEEKS = 28L * 24L * 3600L * 1000L; // millis in four weeks

    public static class DaylightTime {
        public Long beginDaylightTime;
        public Long endDaylightTime;

        @Override
        public String toString() {
            return "DaylightTime{" +
                    "beginDaylightTime=" + beginDaylightTime +" = "+ formatTime(beginDaylightTime)+
                    ", endDaylightTime=" + endDaylightTime +" = "+ formatTime(endDaylightTime)+
                    '}';
        }

        /**
         * null gives an empty string; otherwise the time is shown in the default zone.
         */
        public String formatTime (Long timeStamp){

            if (timeStamp == null) {
                return "";
            }

            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeStamp));
        }
    }


    public static DaylightTime getDaylightTime(int yeah, TimeZone timeZone){
        // Both bounds are local midnight on 1 January in the default Calendar zone, not in
        // timeZone.
        long yearStarFrom = yearStartMillis(yeah);

        long yearStartTo = yearStartMillis(yeah + 1);


        DaylightTime daylightTime = new DaylightTime();

        if(!timeZone.useDaylightTime()){
            //no daylight
            return daylightTime;
        }


        // True when daylight time spans the turn of the year, as in southern-hemisphere summers.
        if (timeZone.inDaylightTime(new Date(yearStarFrom)) && timeZone.inDaylightTime(new Date(yearStartTo))){

            DaylightTimeCalculator daylightTimeCalculator = new DaylightTimeCalculator();
            if (yearStarFrom < yearStartTo) {

                // Roughly the middle of the year, about 1 July.
                long secondHalfYearStart = yearStarFrom + (yearStartTo - yearStarFrom) / 2;
                if (!timeZone.inDaylightTime(new Date(secondHalfYearStart))) {

                    //1成立说明secondHalfYearStart不在夏令时了
                    daylightTimeCalculator.transitionEnd = secondHalfYearStart;
                } else {
                    // Searches both halves. A non-daylight instant found by the second call
                    // overwrites one from the first.
                    daylightTimeCalculator.searchDaylightEnd(timeZone, yearStarFrom, secondHalfYearStart);

                    daylightTimeCalculator.searchDaylightEnd(timeZone, secondHalfYearStart + FOUR_WEEKS,  yearStartTo);
                }
            }



            // With no non-daylight instant, the whole year counts as daylight: begin is the year
            // start and end is next year's start plus 1.
            if (daylightTimeCalculator.transitionEnd == -1){
                daylightTime.beginDaylightTime = yearStarFrom;
                daylightTime.endDaylightTime = yearStartTo + 1;
            }else {
                // Given a non-daylight instant T, end is the last daylight millisecond before T
                // plus 1, and begin is the first daylight millisecond after T. Here begin is later
                // than end.
                long startTime = findLastDaylight(timeZone, yearStarFrom, daylightTimeCalculator.transitionEnd);

                daylightTime.beginDaylightTime = findFirstDaylight(timeZone,daylightTimeCalculator.transitionEnd, yearStartTo);
                daylightTime.endDaylightTime = startTime + 1;
            }
        }else {
            //找出  夏令时开始时间点
            DaylightTimeCalculator daylightTimeCalculator = new DaylightTimeCalculator();
            daylightTimeCalculator.searchDaylightStart(timeZone, yearStarFrom, yearStartTo);
            // -1 leaves both fields null.
            if (daylightTimeCalculator.transitionStart != -1){
                // Widens from the found daylight instant in both directions. The +1 makes the end
                // exclusive.
                long beginDaylightTime1 = findFirstDaylight(timeZone, yearStarFrom, daylightTimeCalculator.transitionStart);
                long endDaylightTime1 = findLastDaylight(timeZone, daylightTimeCalculator.transitionStart, yearStartTo);

                daylightTime.beginDaylightTime = beginDaylightTime1;
                daylightTime.endDaylightTime = endDaylightTime1 + 1;

            }


        }

        return daylightTime;
    }


    /**
     * Binary search that keeps start on the daylight side and end on the non-daylight side,
     * halving the gap until they are adjacent. A one-year range (about 3.15e10 ms) takes about 35
     * probes. Returns end if it is daylight, else start if it is daylight, else -1.
     */
    public static long findLastDaylight(TimeZone timeZone,long start, long end) {
        while (end > start + 1) {
            long middle = start + (end - start) / 2;
            if (timeZone.inDaylightTime(new Date(middle))) {
                start = middle;
            } else {
                end = middle;
            }
        }

        if (timeZone.inDaylightTime(new Date(end))) {
            return end;
        } else if (timeZone.inDaylightTime(new Date(start))) {
            return start;
        } else {
            return -1;
        }
    }

    /**
     * Mirror of findLastDaylight: start stays non-daylight and end stays daylight. Returns start
     * if it is daylight, else end if it is daylight, else -1.
     */
    public static long findFirstDaylight(TimeZone timeZone,long start, long end) {
        while (end > start + 1) {
            long middle = start + (end - start) / 2;
            if (timeZone.inDaylightTime(new Date(middle))) {
                end = middle;
            } else {
                start = middle;
            }
        }

        if (timeZone.inDaylightTime(new Date(start))) {
            return start;
        } else if (timeZone.inDaylightTime(new Date(end))) {
            return end;
        } else {
            return -1;
        }
    }



    /**
     * Probes the midpoint. On a daylight hit it records the hit and stops that branch; otherwise
     * it recurses into the left half and into the right half from FOUR_WEEKS past the midpoint. An
     * empty or inverted range returns at once.
     */
    public final void searchDaylightStart(TimeZone timeZone, long from, long to) {
        if (from >= to) {
            return;
        }
        long middle = from + (to - from) / 2;

        if (timeZone.inDaylightTime(new Date(middle))) {
            this.transitionStart = middle;
        } else {
            searchDaylightStart(timeZone, from, middle);
            searchDaylightStart(timeZone, middle + FOUR_WEEKS, to);
        }

    }

    /**
     * Same recursion as searchDaylightStart, but a non-daylight midpoint is the hit stored in
     * transitionEnd.
     */
    private void searchDaylightEnd(TimeZone timeZone, long from, long to) {
        if (from >= to) {
            return;
        }
        long middle = from + (to - from) / 2;

        if (!timeZone.inDaylightTime(new Date(middle))) {
            this.transitionEnd = middle;
        } else {
            searchDaylightEnd(timeZone, from, middle);
            searchDaylightEnd(timeZone, middle + FOUR_WEEKS, to);
        }
    }

    /**
     * Starts from the current time in the default zone and overwrites every field below the year,
     * giving local midnight on 1 January.
     */
    public static long yearStartMillis(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }



}
