package unnamed;

/**
 * Usage events the screens report. This build collects no usage data, so an event records nothing.
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    public static void event(String eventId) {
    }
}
