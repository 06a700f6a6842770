/*
 * Rounds a millisecond timestamp to a whole minute by converting it to a whole-minute count and
 * back; truncateToMinute chains toMinutes and minutesToMillis, and no state is kept.
 */
package unnamed;

public class TimeUtils {
    /**
     * Drops the seconds and milliseconds: 90500 becomes 1 minute and then 60000, and 125999
     * becomes 2 minutes and then 120000. Because the division truncates toward zero, a negative
     * timestamp moves up toward zero, so -90500 gives -60000.
     */
    public static long truncateToMinute(long timestamp) {
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        // The minute count passes through an int, which holds timestamps only up to about 4,000
        // years either side of the epoch; values beyond that wrap in the cast.
        long truncated = minutesToMillis(toMinutes(timestamp));
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        return truncated;
    }

    /**
     * Dividing by 60 and then by 1000 truncates the same way as a single division by 60000, so
     * 3599999 gives 59999 and then 59. The result is narrowed to int without a range check.
     */
    public static int toMinutes(long millis) {
        return (int) ((millis / 60) / 1000);
    }

    /**
     * The 60L literal makes the product long before the multiplication, so large minute counts do
     * not overflow int. For example, 50000 minutes gives 3000000000 ms, which is beyond the int
     * range. A negative count gives a negative result.
     */
    public static long minutesToMillis(int minutes) {
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.callWith(0);
        return minutes * 60L * 1000L;
    }
}
