/*
 * Stand-in for Play services' geofencing client (its GeofencingClient, named so in the tree): no Play services run
 * here, so it keeps the registered fences itself, by request id with the intent they fire, and each call is done at
 * once and tells its success listener.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofenceClient {
    public final Map<String, PendingIntent> fences = new LinkedHashMap<>();

    public synchronized Done addGeofences(GeofencingRequest request, PendingIntent intent) {
        for (Geofence geofence : request.getGeofences()) {
            fences.put(geofence.getRequestId(), intent);
        }
        return new Done();
    }

    public synchronized Done removeGeofences(PendingIntent intent) {
        fences.values().removeIf(intent::equals);
        return new Done();
    }

    public synchronized Done removeGeofences(List<String> requestIds) {
        fences.keySet().removeAll(requestIds);
        return new Done();
    }

    /** A call that is done and succeeded. */
    public static class Done {
        public Done addOnFailureListener(OnFailureListener listener) {
            return this;
        }

        public Done addOnSuccessListener(OnSuccessListener<Void> listener) {
            listener.onSuccess(null);
            return this;
        }
    }
}
