package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Ticker {
    private Ticker() {
    }

    public static void tick(long... values) {
    }

    public static void tickWith(long... values) {
    }

    public static void tock(long... values) {
    }
}
