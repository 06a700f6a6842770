package com.tuya.smart.community.home.util;

import android.location.Location;

import java.util.Locale;

/** The distance from the phone to a place, as the merchant card shows it: metres under 1 km, else km. */
public final class GeoDistanceUtil {
    private GeoDistanceUtil() {
    }

    public static String formatDistance(Location from, double lat, double lon) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), lat, lon, result);
        float meters = result[0];
        if (meters < 1000) {
            return String.format(Locale.US, "%dm", Math.round(meters));
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }
}
