package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class InitTrace {
    private InitTrace() {
    }

    public static void flag(long... values) {
    }

    public static void step(long... values) {
    }
}
