package unnamed;

/** Usage events under the name the "Me" page's cards report them by: the same as {@link TrackUtils#event}. */
public final class Analytics {
    private Analytics() {
    }

    public static void track(String eventId) {
        TrackUtils.event(eventId);
    }
}
