package unnamed;

import com.tuya.smart.messagepush.api.bean.SportLocationEvent;

import java.util.Locale;

/**
 * A sport session's points as the device's raw data points, in hex, big-endian. This build's own layout, as the tree
 * gives none: the running point ({@code exercise_realtime}) is the state (1 byte), the distance in metres (4), the
 * time moved in seconds (4) and the speed in 0.1 km/h (2); the finished record is its end time in Unix seconds (4),
 * the time moved in seconds (4) and the distance in metres (4).
 */
public final class SportDataCodec {
    private SportDataCodec() {
    }

    public static String encodeRealtime(SportLocationEvent event) {
        return String.format(Locale.ROOT, "%02x%08x%08x%04x", event.statusType & 0xff, metres(event), seconds(event),
                Math.min(0xffff, Math.round(event.rate * 36)));
    }

    public static String encodeRecord(SportLocationEvent event) {
        return String.format(Locale.ROOT, "%08x%08x%08x", System.currentTimeMillis() / 1000, seconds(event),
                metres(event));
    }

    private static long metres(SportLocationEvent event) {
        return Math.round(event.mileage) & 0xffffffffL;
    }

    private static long seconds(SportLocationEvent event) {
        return (event.locationTime / 1000) & 0xffffffffL;
    }
}
