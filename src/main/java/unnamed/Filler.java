/*
 * Static methods that take any number of long values and do nothing with them. Each body is empty,
 * so a call only evaluates its arguments and changes nothing else.
 */
package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Filler {
    /**
     * The private constructor means there are no instances; the methods are only called
     * statically.
     */
    private Filler() {
    }

    public static void consume(long... values) {
    }

    public static void mark(long... values) {
    }

    public static void pad(long... values) {
    }

    public static void padBy(long... values) {
    }

    public static void padWith(long... values) {
    }

    public static void run(long... values) {
    }

    public static void skip(long... values) {
    }

    public static void step(long... values) {
    }

    public static void stepBy(long... values) {
    }

    public static void tick(long... values) {
    }

    public static void tickBy(long... values) {
    }

    public static void touch(long... values) {
    }

    public static void touchWith(long... values) {
    }
}
