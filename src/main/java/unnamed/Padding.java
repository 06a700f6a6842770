package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Padding {
    private Padding() {
    }

    public static void mark(long... values) {
    }

    public static void markWith(long... values) {
    }

    public static void pad(long... values) {
    }

    public static void padValue(long... values) {
    }
}
