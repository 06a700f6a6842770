package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Marker {
    private Marker() {
    }

    public static void mark(long... values) {
    }

    public static void tick(long... values) {
    }
}
