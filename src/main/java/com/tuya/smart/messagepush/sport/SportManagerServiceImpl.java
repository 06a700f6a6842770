/*
 * Runs one sport-tracking session at a time for a single device. startRunning records the device
 * id and launches SportService with the request as JSON. pauseRunning and continueRunning post
 * status events on the SDK event bus, and endRunning stops the service. Location events come back
 * through the same bus into onEvent, which drops any event whose device does not match the active
 * session. Each accepted event is reported to the cloud and published to the device; statusType 1
 * then feeds the location callbacks, while statusType 2 uploads the record, runs the end callbacks
 * and clears the session. onCreate must run first, because it builds the service intent and
 * registers this object on the event bus.
 */
package com.tuya.smart.messagepush.sport;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.os.TuyaOSDevice;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.messagepush.api.SportManagerService;
import com.tuya.smart.messagepush.api.bean.SportEndCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.api.bean.SportRequest;
import com.tuya.smart.messagepush.api.bean.SportStartCallback;
import com.tuya.smart.messagepush.api.bean.SportStartEnum;
import com.tuya.smart.messagepush.api.bean.SportStatusEnum;
import com.tuya.smart.messagepush.api.bean.SportStatusEvent;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SportDataCodec;
import unnamed.DeviceDataHolder;
import unnamed.SportDpsApi;
import unnamed.Tracer;

/**
 * Implements the messagepush SportManagerService contract. All session state lives in instance
 * fields, so the same instance must be used for starting, controlling and ending a session. It
 * must also be the instance registered on the event bus in onCreate, otherwise onEvent never sees
 * the location events.
 */
public class SportManagerServiceImpl extends SportManagerService {

    /**
     * Receivers of every accepted location event with statusType 1. addCallback keeps out nulls
     * and entries equal to one already present. The list is emptied when a statusType 2 event ends
     * the session and in onDestroy, so callers must register again for each new session.
     */
    private final ArrayList<SportLocationCallback> locationCallbacks = new ArrayList<>();
    /**
     * Receivers of the final statusType 2 event. They are added by endRunning without any
     * duplicate check, so calling endRunning twice with the same callback makes it run twice. The
     * list is cleared right after these callbacks run, and again in onDestroy.
     */
    private final ArrayList<SportEndCallback> endCallbacks = new ArrayList<>();
    /**
     * Explicit intent for SportService, built in onCreate and reused for every start and stop.
     * Each startRunning overwrites its "sportRequest" extra. It stays null until onCreate has run.
     */
    private Intent serviceIntent;
    /**
     * Id of the device whose session is active; null or empty means no session is running. It is
     * set in startRunning, restored there if the service fails to start, and set back to null by a
     * statusType 2 event or by onDestroy. Every guard in this class compares against this value.
     */
    private String devId = null;

    /**
     * Sends one location sample to the cloud through SportDpsApi.reportLocation. It is static and
     * uses only the event's own devId, not the session field. It returns early, without sending
     * anything, when the event or the device data holder is null. The result only reaches the
     * listener below, which logs it; nothing is passed back to the caller.
     */
    private static void uploadLocation(SportLocationEvent sportLocationEvent) {
        if (sportLocationEvent == null) {
            L.e("MessagePush_TAG", "sportLocationEvent is null");
            return;
        }
        // The holder is fetched again on the next line instead of being kept in a local, so this
        // check assumes getDataInstance keeps returning the same non-null object between the two
        // calls.
        if (DeviceDataHolder.getDataInstance() == null) {
            L.e("MessagePush_TAG", "getDataInstance is null");
            return;
        }
        // If the device is unknown to the holder, the report still goes out, with an empty product
        // id instead of failing.
        DeviceBean deviceBean = DeviceDataHolder.getDataInstance().getDeviceBean(sportLocationEvent.devId);
        String productId = deviceBean != null ? deviceBean.getProductId() : "";
        JSONObject obj = new JSONObject();
        // Only statusType 1 and 2 set the "start" flag, as true and false respectively. Any other
        // status sends the sample with no "start" key at all.
        if (sportLocationEvent.statusType == 1) {
            obj.put("start", true);
        } else if (sportLocationEvent.statusType == 2) {
            obj.put("start", false);
        }
        // The JSON field names differ from the event's field names: rate is sent as "speed". The
        // coordinate system is always labelled "WGS84", so latitude and longitude must already be
        // in that datum when they reach this method.
        obj.put("lat", sportLocationEvent.latitude);
        obj.put("lon", sportLocationEvent.longitude);
        obj.put("speed", sportLocationEvent.rate);
        obj.put("mileage", sportLocationEvent.mileage);
        obj.put("coordinate", "WGS84");
        // For example, an event with statusType 1, latitude 30.1, longitude 120.2, rate 3 and
        // mileage 5 produces a JSON object holding start=true, lat=30.1, lon=120.2, speed=3,
        // mileage=5 and coordinate="WGS84". Because fastjson's JSONObject is map based, the key
        // order in the text should not be relied on.
        String json = com.alibaba.fastjson.JSON.toJSONString(obj);
        SportDpsApi strandAtop = new SportDpsApi();
        // The request is asynchronous, and the method returns as soon as it is queued. Each call
        // creates a new SportDpsApi instance.
        strandAtop.reportLocation(sportLocationEvent.devId, productId, json, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String message) {
                Tracer.markValue(0);
                Tracer.markValue(0);
                // Forwards to the three-argument helper below. The cast requires result to be null
                // or a String.
                onLocationFailure(response, (String) result, message);
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String message) {
                // Forwards to the logging helper below; the same cast rule applies to result.
                onLocationSuccess(response, (String) result, message);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
            }


            // Logs the server error text. resp is dereferenced here, so it must not be null when a
            // failure is delivered.
            public void onLocationFailure(BusinessResponse resp, String result, String message) {
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                L.e("MessagePush_TAG", "LocationAtop onFailure:" + resp.getErrorMsg());
            }

            // Only logs the response's success flag; a successful location report changes no state
            // in this class.
            public void onLocationSuccess(BusinessResponse resp, String result, String message) {
                L.i("MessagePush_TAG", "LocationAtop onSuccess:" + resp.isSuccess());
            }
        });

    }

    /**
     * Handles every event that passes onEvent's checks, including the final statusType 2 event. It
     * first reports the sample to the cloud as JSON. It then publishes the encoded sample to the
     * device under the "exercise_realtime" data point, addressed by the session devId. onEvent has
     * already checked that this id equals the event's devId.
     */
    private void publishRealtime(SportLocationEvent sportLocationEvent) {
        uploadLocation(sportLocationEvent);
        Map<String, Object> dps = new HashMap<>();
        // The data point is encoded by SportDataCodec whether or not uploadLocation returned
        // early, so the two paths are independent: a missing data holder blocks the cloud report
        // but not the device publish.
        dps.put("exercise_realtime", SportDataCodec.encodeRealtime(sportLocationEvent));
        publishDps(devId, dps);

    }

    /**
     * Publishes a map of data points to one device. It returns after logging when devId is empty
     * or when no device instance can be created for it. Both results of the publish are only
     * logged, so callers never learn whether the device received the values.
     */
    private static void publishDps(String devId, Map<String, Object> dps) {
        if (TextUtils.isEmpty(devId)) {
            L.e("MessagePush_TAG", "devId is null");
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            return;
        }
        // A new device instance is created for every publish rather than cached, and it is
        // released at the end of this method.
        ITuyaDevice tuyaDevice = TuyaOSDevice.newDeviceInstance(devId);
        if (tuyaDevice == null) {
            L.e("MessagePush_TAG", "tuyaDevice is null");
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            return;
        }
        // publishCommands is asynchronous; its callbacks only log, and onError logs the second
        // string argument, the error message.
        tuyaDevice.publishCommands(dps, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                L.e("MessagePush_TAG", "publishDp is onError:" + s1);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.mark();
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
                Tracer.markValue(0);
            }

            @Override
            public void onSuccess() {
                L.i("MessagePush_TAG", "publishDp is onSuccess");
            }
        });
        // The device instance is released right after the publish is issued, without waiting for
        // the result callback, so each publish uses a short-lived instance.
        tuyaDevice.onDestroy();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
    }

    /**
     * Uploads the finished exercise record for a statusType 2 event. Records too small to keep are
     * skipped. It is called only from onEvent, after the realtime publish for the same event. A
     * successful upload is followed by SportRecordState.markReported. A failed one is only logged
     * and not retried.
     */
    private void publishEnd(SportLocationEvent sportLocationEvent) {
        L.i("MessagePush_TAG", "publishEnd");
        // Both thresholds must be met, because either failure rejects the record. For example,
        // mileage 0.5 with locationTime 400000 is rejected on mileage, and mileage 2 with
        // locationTime 299999 is rejected on time. Only mileage of at least 1 with locationTime of
        // at least 300000 goes on to be encoded. The end callbacks in onEvent still run for a
        // rejected record.
        if (sportLocationEvent.mileage < 1 || sportLocationEvent.locationTime < 300000) {
            L.e("MessagePush_TAG", "Data is not up to standard " + "mileage:" + sportLocationEvent.mileage + ", time:" + sportLocationEvent.locationTime);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            return;
        }
        // The codec returns the record as hex text. It is turned into bytes and then Base64
        // encoded. With Base64.DEFAULT, Android wraps the output into lines and appends a line
        // terminator, so the value carries newline characters.
        String hexData = SportDataCodec.encodeRecord(sportLocationEvent);
        JSONObject dps = new JSONObject();
        String encode = Base64.encodeToString(HexUtil.hexStringToBytes(hexData), Base64.DEFAULT);
        L.i("MessagePush_TAG", encode);
        // The encoded record is stored under the key "19" of a JSON object, and that object's text
        // is the payload given to reportSportDps.
        dps.put("19", encode);
        SportDpsApi strandAtop = new SportDpsApi();
        // The upload is addressed by the event's devId and runs asynchronously; publishEnd returns
        // before either listener method is called.
        strandAtop.reportSportDps(sportLocationEvent.devId, com.alibaba.fastjson.JSON.toJSONString(dps),
                new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                        // The Boolean cast makes Java pick the three-argument overload that takes
                        // a Boolean, declared below, instead of this Object overload. Without the
                        // cast this call would resolve to itself and recurse until the stack
                        // overflows. It also requires the result to be null or a Boolean.
                        onFailure(businessResponse, (Boolean) o, s);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        // Forwards to onReportSuccess, with the same Boolean cast rule as the
                        // failure path.
                        onReportSuccess(businessResponse, (Boolean) o, s);
                    }

                    // Logs the server error text; the response must be non-null here, and nothing
                    // is retried or reported back to end callbacks.
                    public void onFailure(BusinessResponse response, Boolean result, String message) {
                        L.e("MessagePush_TAG", "sdtSportDpsReport onFailure:" + response.getErrorMsg());
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                    }

                    // Runs only when the server accepted the record, and it is the one place this
                    // class calls SportRecordState.markReported.
                    public void onReportSuccess(BusinessResponse response, Boolean result, String message) {
                        L.i("MessagePush_TAG", "sdtSportDpsReport onSuccess:" + response.isSuccess());
                        SportRecordState.markReported();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.markValue(0);
                        Tracer.mark();
                        Tracer.mark();
                        Tracer.markValue(0);
                        Tracer.mark();
                    }
                });
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
    }

    @Override
    public void addCallback(SportLocationCallback callback) {
        L.i("MessagePush_TAG", "addCallback");
        if (callback != null) {
            if (locationCallbacks.contains(callback)) {
                L.w("MessagePush_TAG", "locationCallbacks already contains:" + callback.toString());
            } else {
                L.i("MessagePush_TAG", "locationCallbacks addCallback:" + callback.toString());
                locationCallbacks.add(callback);
            }
        }
    }

    @Override
    public void continueRunning(String devId) {
        L.i("MessagePush_TAG", "continueRunning devId:" + devId);
        if (!TextUtils.isEmpty(this.devId) && !this.devId.equals(devId)) {
            L.e("MessagePush_TAG", "continueRunning devId different");
            return;
        }
        // The event is built from the devId argument, not the field; the guard above ensures the
        // two are equal whenever a session is active.
        SportStatusEvent event = new SportStatusEvent(devId, SportStatusEnum.CONTINUE);
        TuyaSmartSdk.getEventBus().post(event);
    }

    @Override
    public void endRunning(String devId, SportEndCallback callback) {
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        L.i("MessagePush_TAG", "endRunning devId:" + devId);
        if (!TextUtils.isEmpty(this.devId) && !this.devId.equals(devId)) {
            L.e("MessagePush_TAG", "endRunning devId different");
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            return;
        }
        if (callback != null) {
            // No duplicate or equality check is done, unlike addCallback, so every non-null
            // callback passed in gets its own entry.
            endCallbacks.add(callback);
        }
        // Stops the service through the shared intent. serviceIntent is null until onCreate has
        // run, so onCreate must be called before this point.
        MicroContext.getApplication().stopService(serviceIntent);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
    }

    @Override
    public SportLocationEvent getCurrentSportData(String devId) {
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        // The key is the prefix plus the devId through string concatenation. For example, "abc"
        // gives "sport_current_data_abc", and a null devId gives "sport_current_data_null".
        String currentData = PreferencesUtil.getString("sport_current_data_" + devId);
        if (TextUtils.isEmpty(currentData)) {
            L.w("MessagePush_TAG", "getCurrentSportData is null");
            return null;
        }
        L.i("MessagePush_TAG", "getCurrentSportData devId:" + devId);
        // The stored text must be a JSON form of SportLocationEvent that fastjson can map onto
        // that class.
        return com.alibaba.fastjson.JSON.parseObject(currentData, SportLocationEvent.class);
    }

    @Override
    public void pauseRunning(String devId) {
        L.i("MessagePush_TAG", "pauseRunning devId:" + devId);
        if (!TextUtils.isEmpty(this.devId) && !this.devId.equals(devId)) {
            L.e("MessagePush_TAG", "pauseRunning devId different");
            return;
        }
        SportStatusEvent event = new SportStatusEvent(devId, SportStatusEnum.PAUSE);
        TuyaSmartSdk.getEventBus().post(event);
    }

    @Override
    public void removeCallback(SportLocationCallback callback) {
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        L.w("MessagePush_TAG", "removeCallback");
        if (callback != null) {
            locationCallbacks.remove(callback);
        }
    }

    @Override
    public void startRunning(SportRequest sportRequest, SportStartCallback callback) {
        // A null request is reported as NOT_REQUEST, and no state is changed.
        if (sportRequest == null) {
            L.e("MessagePush_TAG", "request is null");
            if (callback != null) {
                callback.onFailure(SportStartEnum.NOT_REQUEST.name());
            }
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            return;
        }
        // Only one device can be tracked at once. With a session on "a", a request for "b" fails
        // with ALREADY_POSITIONING. A request for "a" passes and starts the service again with the
        // new request. sportRequest.devId must be non-null while a session is active, because
        // equals is called on it here.
        if (!TextUtils.isEmpty(devId) && !sportRequest.devId.equals(devId)) {
            L.w("MessagePush_TAG", "Positioning has already started");
            if (callback != null) {
                callback.onFailure(SportStartEnum.ALREADY_POSITIONING.name());
            }
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            return;
        }
        // The old id is kept so it can be restored if starting the service throws. The new id is
        // stored before the start, so onEvent accepts events for the new device as soon as they
        // are posted.
        String previousDevId = this.devId;
        this.devId = sportRequest.devId;
        L.i("MessagePush_TAG", "startRunning");
        try {
            // The whole request travels to the service as a JSON string extra named
            // "sportRequest". The same intent is reused, so this replaces any earlier request. If
            // onCreate has not run, serviceIntent is null and the resulting exception is handled
            // by the catch below.
            serviceIntent.putExtra("sportRequest", com.alibaba.fastjson.JSON.toJSONString(sportRequest));
            // From API level 26 Android limits starting background services, so
            // startForegroundService is used there. The service is then expected to promote itself
            // to the foreground shortly after starting.
            if (Build.VERSION.SDK_INT >= 26) {
                MicroContext.getApplication().startForegroundService(serviceIntent);
            } else {
                MicroContext.getApplication().startService(serviceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("MessagePush_TAG", "SportManagerServiceImpl startForegroundService:" + e.getMessage());
            this.devId = previousDevId;
            if (callback != null) {
                callback.onFailure(e.toString());
            }
            return;
        }

        // Success means only that the start request was accepted by the platform, not that the
        // service is already running or that any location has arrived.
        if (callback != null) {
            callback.onSuccess();
        }
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
    }

    @Override
    public void onCreate() {
        L.i("MessagePush_TAG", "SportManagerServiceImpl onCreate");
        serviceIntent = new Intent(MicroContext.getApplication(), SportService.class);
        TuyaSmartSdk.getEventBus().register(this);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
    }

    @Override
    public void onDestroy() {
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        L.i("MessagePush_TAG", "SportManagerServiceImpl onDestroy");
        TuyaSmartSdk.getEventBus().unregister(this);
        locationCallbacks.clear();
        endCallbacks.clear();
        // The cache is cleared with the current devId before the field is set to null on the next
        // line. Swapping the two lines would always pass null. When no session is active, null is
        // passed anyway.
        SportDataCache.getInstance().clear(devId);
        devId = null;
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
    }

    /**
     * Receives location events from the SDK event bus, which calls it because onCreate registered
     * this instance. Each event that passes the checks is published first and then dispatched by
     * statusType. Status 1 goes to location callbacks, status 2 finishes the session, and any
     * other status is only published.
     */
    public void onEvent(SportLocationEvent locationEvent) {
        if (locationEvent == null) {
            L.e("MessagePush_TAG", "locationEvent is null");
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            return;
        }
        // Events that arrive while no session is active are dropped here as well.
        if (TextUtils.isEmpty(devId) || !devId.equals(locationEvent.devId)) {
            L.e("MessagePush_TAG", "Inconsistent deviceId");
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.markValue(0);
            Tracer.markValue(0);
            Tracer.mark();
            Tracer.mark();
            return;
        }
        // The whole event is serialized into the log for every accepted sample.
        L.i("MessagePush_TAG", "sportLocationEvent:" + com.alibaba.fastjson.JSON.toJSONString(locationEvent));
        // Publishing happens before any callback runs, and for every status type, so the final
        // statusType 2 sample is also sent as a realtime value and a cloud location.
        publishRealtime(locationEvent);
        // Location callbacks are iterated with the ArrayList iterator. A callback must not call
        // addCallback or removeCallback from inside run, because changing the list during
        // iteration makes the iterator throw ConcurrentModificationException.
        if (locationEvent.statusType == 1) {
            for (SportLocationCallback locationCallback : locationCallbacks) {
                if (locationCallback != null) {
                    locationCallback.run(locationEvent);
                }
            }
        } else if (locationEvent.statusType == 2) {
            // The record upload is attempted first; it may be skipped by publishEnd's thresholds,
            // but the end callbacks below run either way and receive this final event. Location
            // callbacks are not called for statusType 2.
            publishEnd(locationEvent);
            for (SportEndCallback endCallback : endCallbacks) {
                if (endCallback != null) {
                    endCallback.run(locationEvent);
                }
            }
            // Clearing both lists and the device id ends the session. Later events for the same
            // device fail the device check above, and startRunning accepts any device again.
            // Callbacks must be registered afresh for the next session.
            locationCallbacks.clear();
            endCallbacks.clear();
            devId = null;
        }
        Tracer.markValue(0);
        Tracer.mark();
    }
}
