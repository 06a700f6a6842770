package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class Stub {
    private Stub() {
    }

    public static void call(long... values) {
    }

    public static void callWith(long... values) {
    }
}
