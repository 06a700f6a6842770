package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class FlowMarker {
    private FlowMarker() {
    }

    public static void mark(long... values) {
    }

    public static void markValue(long... values) {
    }
}
