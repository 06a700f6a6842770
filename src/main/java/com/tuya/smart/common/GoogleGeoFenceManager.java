/*
 * Registers circular geofences with the location client and removes them again, one at a time or
 * all at once. addAllGeoFence turns each TuyaGeoFence into a LocationInfo and transition type,
 * then calls addGeoFence. addGeoFence first removes any fence with the same id and then registers
 * the new one through addGeofenceInternal, whatever the removal result. Every fence uses one
 * cached PendingIntent aimed at GeoFenceReceiver, and the client is created lazily and then
 * shared. Results reach an OnTuyaGeoFenceStatusListener, but some paths end without calling it.
 */
package com.tuya.smart.common;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tuya.sdk.geofence.BaseTuyaGeoFence;
import com.tuya.sdk.geofence.google.GeoFenceReceiver;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaGeoFenceOperate;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;
import com.tuya.smart.sdk.bean.LocationInfo;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.GeofenceClient;
import unnamed.GeofenceClientFactory;

public class GoogleGeoFenceManager extends BaseTuyaGeoFence implements ITuyaGeoFenceOperate {
    /**
     * The application context is read from TuyaSdk when the object is built. It is used for
     * permission checks, the client and the PendingIntent.
     */
    public Context context = TuyaSdk.getApplication();

    /**
     * Created on first use by whichever method needs it, then reused by every later call.
     */
    public GeofenceClient geofencingClient;
    public PendingIntent geofencePendingIntent;

    public static volatile GoogleGeoFenceManager instance;

    @Override
    public void addAllGeoFence(List<TuyaGeoFence> tuyaGeoFenceList) {
        for (TuyaGeoFence tuyaGeoFence : tuyaGeoFenceList) {
            // The fence id becomes the geofence request id, so fences without one are skipped.
            if (tuyaGeoFence.getFenceId() == null) {
                continue;
            }
            LocationInfo info = new LocationInfo();
            info.setGeoFenceId(tuyaGeoFence.getFenceId());
            // Extra info must hold a center map with both latitude and longitude. If the bean, the
            // map or either coordinate is null, the fence is skipped silently.
            ConditionExtraInfoBean infoBean = JSON.parseObject(tuyaGeoFence.getExtraInfo(), ConditionExtraInfoBean.class);
            if (infoBean == null) {
                continue;
            }
            Map<String, Double> center = infoBean.getCenter();
            if (center == null) {
                continue;
            }
            Double latitude = center.get("latitude");
            Double longitude = center.get("longitude");
            if (latitude == null || longitude == null) {
                continue;
            }
            info.setLat(latitude);
            info.setLng(longitude);
            // The radius is passed through unchanged from the extra info to setCircularRegion.
            info.setGeoFenceRadius(infoBean.getRadius());

            // The type is 1 for enter and 2 for exit, the values Geofence uses for those
            // transitions. For example, an expr containing "enter" gives 1; anything else,
            // including "exit", gives 2.
            int conditionType = 2;
            if (tuyaGeoFence.getExpr().contains("enter")) {
                conditionType = 1;
            }
            // Each fence gets its own GeoFenceStatusListener carrying its info and type.
            addGeoFence(conditionType, info, new GeoFenceStatusListener(this, info, conditionType));
        }
    }

    /**
     * @param type   1 进入 2 离开
     */
    @Override
    public void addGeoFence(int type, LocationInfo info, OnTuyaGeoFenceStatusListener listener) {
        // An expiration of -1 is Geofence.NEVER_EXPIRE, so the fence stays until removed. Any
        // throwable here, builder errors included, is passed to the listener's onFail.
        try {
            /// 创建对象 geofence
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(info.getGeoFenceId())
                    .setCircularRegion(info.getLat(), info.getLng(), info.getGeoFenceRadius())
                    .setExpirationDuration(-1L)
                    .setTransitionTypes(type)
                    .build();

            // If permission is denied, the denial is only logged and the listener is never called.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A fence already recorded locally is left in place, and the listener gets no
                // callback.
                if (isExistGeoFenceByLocal(info.getGeoFenceId())) {
                    L.d("GoogleGeoFenceOperate", info.getGeoFenceId() + " is already register");
                    return;
                }
                // Removing the id first clears any stale registration with that id. Both outcomes
                // go on to register the new fence, so a failed removal, such as an id the client
                // does not know, does not block the add.
                removeGeoFence(info.getGeoFenceId(), new OnTuyaGeoFenceStatusListener() {
                    @Override
                    public void onFail(Exception exception) {
                        addGeofenceInternal(geofence, info, listener);
                    }

                    @Override
                    public void onSuccess() {
                        addGeofenceInternal(geofence, info, listener);
                    }
                });
            } else {
                L.d("GoogleGeoFenceOperate", Manifest.permission.ACCESS_FINE_LOCATION + " is denied");
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFail(e instanceof Exception ? (Exception) e : new Exception(e));
            }
            return;
        }
    }

    /**
     * Builds a request holding this one fence. INITIAL_TRIGGER_ENTER makes the client fire an
     * enter transition at once if the device is already inside the region when the fence is added.
     */
    public final GeofencingRequest buildGeofencingRequest(Geofence geofence) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        builder.addGeofence(geofence);

        return builder.build();
    }

    /**
     * Built once and cached, so every fence reports to GeoFenceReceiver through the same intent.
     * This is also what lets removeAllGeoFence remove them all by that intent. The request code is
     * 0, and FLAG_UPDATE_CURRENT reuses any matching intent.
     */
    public final PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent(context, GeoFenceReceiver.class);
        geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return geofencePendingIntent;
    }

    @Override
    public void removeAllGeoFence(final OnTuyaGeoFenceStatusListener listener) {
        try {
            if (geofencingClient == null) {
                geofencingClient = GeofenceClientFactory.create(context);
            }
            geofencingClient.removeGeofences(getGeofencePendingIntent())
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (listener != null) {
                                listener.onFail(e);
                            }
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    });
        } catch (Throwable e) {
            return;
        }
    }

    @Override
    public void removeGeoFence(String geofenceId, final OnTuyaGeoFenceStatusListener listener) {
        try {
            if (geofencingClient == null) {
                geofencingClient = GeofenceClientFactory.create(context);
            }
            List<String> idlist = new ArrayList<>();
            idlist.add(geofenceId);
            geofencingClient.removeGeofences(idlist)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (listener != null) {
                                listener.onFail(e);
                            }
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    });
        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Runs from the removal callbacks, so the permission is checked again at that later time. On
     * success the location is saved with saveGeoFenceInfoToLocal before the listener is notified;
     * on failure nothing is saved.
     */
    public final void addGeofenceInternal(Geofence geofence, LocationInfo currentLocation, OnTuyaGeoFenceStatusListener listener) {
        if (geofencingClient == null) {
            geofencingClient = GeofenceClientFactory.create(context);
        }
        if (ActivityCompat.checkSelfPermission(TuyaSdk.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onFail(new Exception("ACCESS_FINE_LOCATION is false"));
            return;
        }
        geofencingClient.addGeofences(buildGeofencingRequest(geofence), getGeofencePendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        saveGeoFenceInfoToLocal(currentLocation);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (listener != null) {
                            listener.onFail(e);
                        }
                    }
                });
    }
}
