package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * Finds where the phone is, from the last position the phone's location providers know: the SDK keeps it and
 * the event bus hears of it. Callers check the location permission first.
 */
public final class LocationHelper {
    private static LocationHelper instance;
    private final Context context;

    private LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                TuyaSdk.setLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                TuyaSdk.getEventBus().post(new LocationChangedEvent(new LocationBean(location.getLatitude(), location.getLongitude())));
                return;
            }
        }
    }
}
