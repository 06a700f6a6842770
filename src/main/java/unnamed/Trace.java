package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Trace {
    private Trace() {
    }

    public static void mark(long... values) {
    }

    public static void step(long... values) {
    }
}
