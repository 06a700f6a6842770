/*
 * Stand-in for Play services' LocationServices, the maker of the geofencing client: one client (the fences it
 * keeps) for the app.
 */
package unnamed;

import android.content.Context;

public class GeofenceClientFactory {
    private static final GeofenceClient CLIENT = new GeofenceClient();

    public static GeofenceClient create(Context context) {
        return CLIENT;
    }
}
