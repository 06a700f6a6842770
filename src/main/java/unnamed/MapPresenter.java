package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.view.IMapView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds where the phone is for a map screen: the fix comes from the platform's GPS provider and its
 * address from the platform's geocoder, and both are told to the view. The map itself is drawn by a
 * map SDK this build does not have, so there is no map fragment.
 */
public class MapPresenter implements LocationListener {
    private final IMapView view;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private LocationInfo locationInfo;

    public MapPresenter(Context context, IMapView view) {
        this.view = view;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The map to show; null, as no map SDK is built in. */
    public Fragment getMapFragment() {
        return null;
    }

    public void resumeMap() {
    }

    /** Seeks a fix: the last known one at once, then each new one the GPS provider gives. */
    public void startLocation() {
        view.showLocating();
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
    }

    public void refreshLocation() {
        startLocation();
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    @Override
    public void onLocationChanged(Location location) {
        locationInfo = new LocationInfo(location.getLatitude(), location.getLongitude());
        List<TuyaLatLonAddress> addresses = new ArrayList<>();
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
            if (found != null) {
                for (Address address : found) {
                    addresses.add(new TuyaLatLonAddress(address.getAddressLine(0)));
                }
            }
        } catch (IOException e) {
            addresses.clear();
        }
        if (addresses.isEmpty()) {
            view.showLocationFailed();
            return;
        }
        view.onAddressListUpdate(addresses);
        view.onAddressUpdate(addresses.get(0).getAddress());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public void onPause() {
        locationManager.removeUpdates(this);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        locationManager.removeUpdates(this);
    }

    public void onLowMemory() {
    }
}
