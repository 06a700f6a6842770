package unnamed;

/** Placeholder calls left in the recovered code; they have no effect on the result. */
public final class FlowPadding {
    private FlowPadding() {
    }

    public static void step(long... values) {
    }

    public static void tick(long... values) {
    }
}
