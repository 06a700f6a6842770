/*
 * Runs a device's sport session as a started, unbound service. onStartCommand parses the
 * "sportRequest" extra, opens a session for a new devId, registers for SportStatusEvent and asks
 * for GPS fixes. current, lastFix, paused, runningSince and movedBefore are shared by the fix,
 * pause and stop paths. Each path checks current first, so nothing happens before a session
 * starts.
 */
package com.tuya.smart.messagepush.sport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.api.bean.SportRequest;
import com.tuya.smart.messagepush.api.bean.SportStatusEnum;
import com.tuya.smart.messagepush.api.bean.SportStatusEvent;

/**
 * The running sport session of one device, in the foreground: each fix of the phone's GPS adds its distance and
 * moving time (pauses left out) and is posted on the event bus as a running point (statusType 1); stopping the
 * service posts the last point (statusType 2). The latest point is kept in {@link SportDataCache}.
 */
public class SportService extends Service implements LocationListener {
    private static final String TAG = "MessagePush_TAG";
    private static final String CHANNEL_ID = "sport";
    /**
     * One fixed id, so each start replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 0x5907;

    /**
     * Null when no session runs.
     */
    private SportLocationEvent current;
    /**
     * The fix that distance is measured from; it is null at the start and after a continue, so the
     * first fix after either adds no distance.
     */
    private Location lastFix;
    private boolean paused;
    /** When the session last went on, and the moving time before that. */
    private long runningSince;
    private long movedBefore;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android requires a service started in the foreground to call startForeground soon, so
        // this runs first, even on the path that stops at once.
        startForeground(NOTIFICATION_ID, notification());
        String json = intent == null ? null : intent.getStringExtra("sportRequest");
        SportRequest request = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, SportRequest.class);
        if (request == null || TextUtils.isEmpty(request.devId)) {
            L.e(TAG, "SportService no request");
            stopSelf();
            return START_NOT_STICKY;
        }
        // Only a new device opens a new session; a repeated start for the running device keeps its
        // distance and time.
        if (current == null || !request.devId.equals(current.devId)) {
            current = new SportLocationEvent();
            current.devId = request.devId;
            current.statusType = 1;
            lastFix = null;
            movedBefore = 0;
            runningSince = SystemClock.elapsedRealtime();
            paused = false;
            TuyaSmartSdk.getEventBus().register(this);
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                // GPS only, at most once a second and with no minimum distance. If the permission
                // is refused or there is no GPS provider, the session remains but gets no fixes.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
            } catch (SecurityException | IllegalArgumentException e) {
                L.e(TAG, "SportService no location: " + e.getMessage());
            }
        }
        // The system does not restart the service after killing it, so a killed session is not
        // resumed.
        return START_NOT_STICKY;
    }

    private Notification notification() {
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O on; low importance keeps the notification silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(label)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes taken while paused are dropped, not counted.
        if (current == null || paused) {
            return;
        }
        if (lastFix != null) {
            // distanceTo gives metres; for example, fixes 12 m and then 8 m apart make mileage 20.
            current.mileage += lastFix.distanceTo(location);
        }
        lastFix = location;
        current.latitude = location.getLatitude();
        current.longitude = location.getLongitude();
        // getSpeed gives m/s, or 0 when the fix has no speed.
        current.rate = location.getSpeed();
        current.locationTime = movedTime();
        post();
    }

    private long movedTime() {
        // For example, run 60 s, pause, continue, then run 30 s: movedBefore is 60000 at the
        // pause, and the time is 60000 + 30000 = 90000 ms.
        return paused ? movedBefore : movedBefore + SystemClock.elapsedRealtime() - runningSince;
    }

    private void post() {
        // The cache and the bus get the same object, which later fixes keep changing.
        SportDataCache.getInstance().put(current);
        TuyaSmartSdk.getEventBus().post(current);
    }

    /** Pauses the session or lets it go on; a fix taken in a pause is left out, and the next one starts afresh. */
    public void onEvent(SportStatusEvent event) {
        if (current == null || !current.devId.equals(event.devId)) {
            return;
        }
        // A repeated PAUSE or CONTINUE is ignored, so moving time is not counted twice.
        if (event.status == SportStatusEnum.PAUSE && !paused) {
            // Freezes the moving time while paused is still false, since movedTime reads paused.
            movedBefore = movedTime();
            paused = true;
        } else if (event.status == SportStatusEnum.CONTINUE && paused) {
            runningSince = SystemClock.elapsedRealtime();
            // Forgets the last fix so that distance covered while paused is not added.
            lastFix = null;
            paused = false;
        }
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

    @Override
    public void onDestroy() {
        // Only an open session is closed, so a service stopped for lack of a request posts
        // nothing.
        if (current != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
            TuyaSmartSdk.getEventBus().unregister(this);
            // The moving time up to now, or the frozen value if the session is paused.
            current.locationTime = movedTime();
            current.statusType = 2;
            post();
            current = null;
        }
        super.onDestroy();
    }
}
