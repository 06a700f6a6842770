/*
 * Forwards camera and P2P statistics from several interfaces to a statistics service and a log
 * uploader, both looked up once when the class loads. Plain events go through event,
 * eventObjectMap or eventStringMap. These wrap the service call in a task and hand it to execute,
 * so the tasks run one at a time, in order, on a single background thread, and only while
 * isInterceptNativeLog is false. Full-link trace calls and trace-id building run directly on the
 * caller's thread. Every service call is skipped when its looked-up service is null.
 */
package com.tuya.smart.camera.biz.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.loguploader.api.LogUploaderService;
import com.tuya.loguploader.api.builder.CustomBuilder;
import com.tuya.smart.android.camera.sdk.api.ICameraStatEvent;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.camera.utils.chaos.SdkAppUtils;
import com.tuya.smart.p2p.toolkit.api.IStatEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.statapi.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatEventWrapper implements IStatEvent, com.tuya.smart.camera.toolkit.api.IStatEvent, ICameraStatEvent {
    protected static final StatService statService;
    public static final String TAG = "StatEventImpl";
    private static final ExecutorService executorService;

    protected static final LogUploaderService logUploaderService;

    /**
     * Created on first use by sendNativeLog and then reused. It is only touched from inside tasks
     * run on the single log thread.
     */
    private CustomBuilder customBuilder;
    /**
     * This is public and mutable. While it is true, execute drops every task, so plain events are
     * discarded along with native logs.
     */
    public static boolean isInterceptNativeLog = false;

    /**
     * Type tag passed with every plain event.
     */
    private static final String TYPE_EVENT_NOTE = "Event";

    static {
        // Either service may come back null, which is why each use checks for null instead of
        // calling through.
        statService = (StatService) MicroContext.getServiceManager().getService(StatService.class.getName());
        // One worker thread runs the submitted log tasks strictly in submission order.
        executorService = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "IPCCameraLog");
            return thread;
        });


        logUploaderService = (LogUploaderService) MicroContext.getServiceManager().getService(LogUploaderService.class.getName());
    }

    @Override
    public void sendLog(String logName) {


        try {
            event(logName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void sendAPMLog(String logName, Map map) {
        try {
            eventStringMap(logName, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void sendAPMLog(String logName, String logStr) {


        Map params = new HashMap();
        try {
            // If logStr is not a JSON object, either the parse or the cast throws and params stays
            // the empty map. That map then carries the raw text instead, so "oops" becomes
            // {apmLog=oops}.
            params = (Map) JSON.parse(logStr);
        } catch (Exception e) {
            L.e(TAG, "sdk log parse error: " + logStr);
            params.put("apmLog", logStr);
        }
        eventObjectMap(logName, params);
    }


    @Override
    public void sendCameraLog(String logName, Map<String, Object> params) {

        try {
            eventObjectMap(logName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void sendFullLinkStartLog(String devId, Object traceId) {
        if (statService != null) {
            try {
                Map devMap = new HashMap();
                devMap.put("devId", devId);

                Map eventMap = new HashMap();
                eventMap.put("step", "request_p2p_config");

                // Starts a trace under a fixed key with the device id and the first step name.
                // sendFullLinkLog later continues or ends a trace by the traceId it is given.
                statService.beginFullLinkTrace("9940ca39689bc17c9bde34aeaa5c91b1", traceId, devMap, eventMap);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void sendFullLinkLog(String devId, String logFlag, Object traceId, String publicMapJson, String privateMapJson, long eventTime) {

        if (statService != null) {
            Map publicMap = new HashMap();
            Map privateMap = new HashMap();
            try {
                // On a parse failure the raw JSON text is stored under the key publicMap or
                // privateMap, so the data is still sent.
                publicMap = JSON.parseObject(publicMapJson);
                privateMap = JSON.parseObject(privateMapJson);
            } catch (Exception e) {
                e.printStackTrace();
                publicMap.put("publicMap", publicMapJson);
                privateMap.put("privateMap", privateMapJson);
            }

            // Only track and end are handled here. Any other logFlag, including begin, sends
            // nothing.
            if ("track".equals(logFlag)) {
                statService.trackFullLink(traceId, publicMap, privateMap);
            } else if ("end".equals(logFlag)) {
                statService.endFullLinkTrace(traceId, publicMap, privateMap);
            }

        }
    }


    @Override
    public void sendConnectFullLinkLog(String devId, String logFlag, Object traceId, String step, String sessionTraceId) {
        // This local log is written even when the statistics service is missing.
        L.d("ConnectFullLinkLog", "trackType: " + logFlag + " step :" + step + " sessionTraceId:" + sessionTraceId);
        if (statService != null) {
            Map devMap = new HashMap();
            devMap.put("devId", devId);
            devMap.put("sessionTraceId", sessionTraceId);

            Map eventMap = new HashMap();
            eventMap.put("step", step);
            // eventTime is taken when this method runs, in milliseconds.
            eventMap.put("eventTime", System.currentTimeMillis());

            // begin opens a trace under its own fixed key, and track and end add to that trace by
            // traceId. Any other flag sends nothing.
            if ("begin".equals(logFlag)) {
                statService.beginFullLinkTrace("0cfcb2037c334d84f3cf208ae40087d1", traceId, devMap, eventMap);
            } else if ("track".equals(logFlag)) {
                statService.trackFullLink(traceId, devMap, eventMap);
            } else if ("end".equals(logFlag)) {
                statService.endFullLinkTrace(traceId, devMap, eventMap);
            }

        }
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> map) {

        // Sends the map unchanged under a fixed event key.
        sendCameraLog("6373a341d61c14a618387a409549afa6", map);
    }


    @Override
    public String getConnectTraceId(String devId) {
        if (statService != null) {
            // As a side effect, this switches full-link tracing on before the connect trace id is
            // handed out.
            statService.setFullLinkTracing(true);
        }

        // Device "d1" at time 1000 gives "ipc_connect_android_d1_1000". Two calls for the same
        // device in the same millisecond produce equal ids.
        return "ipc_connect_android_" + devId + "_" + System.currentTimeMillis();
    }

    @Override
    public String getClientTraceId(String devId) {
        // Uses the same format as getConnectTraceId with an ipc_p2p prefix, and it leaves tracing
        // untouched.
        return "ipc_p2p_android_" + devId + "_" + System.currentTimeMillis();
    }


    @Override
    public void sendIPCSDKVisionLog(String ipcSDKVis) {
        try {
            // Builds {app, bundleId, version, sdks: [{sdk, version}]} from the host application's
            // details and the given SDK version string.
            Map versionMap = new HashMap(4);
            versionMap.put("app", SdkAppUtils.getAppName(getContext()));
            versionMap.put("bundleId", SdkAppUtils.getPackageName(getContext()));
            versionMap.put("version", SdkAppUtils.getVersionName(getContext()));

            Map sdkMap = new HashMap(2);
            sdkMap.put("sdk", "ipc-camera-v2");
            sdkMap.put("version", ipcSDKVis);

            List sdksList = new ArrayList();
            sdksList.add(sdkMap);
            versionMap.put("sdks", sdksList);
            sendCameraLog("06b261b59a72651eea56b25ad8750a96", versionMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadCameraLog(int errCode, String name) {

        // Sends the function name and error code under a fixed event key.
        Map params = new HashMap(3);
        params.put("function", name);
        params.put("errCode", errCode);
        sendCameraLog("3db2038c506d76b19634649836e0147c", params);


    }

    private static void event(final String key) {
        if (statService != null) {
            // A name-only event is sent with a null parameter map.
            execute(() -> statService.eventWithType(key, TYPE_EVENT_NOTE, null));
        }
    }


    private static void eventObjectMap(final String key, final Map<String, Object> map) {
        if (statService != null) {
            execute(() -> statService.eventWithType(key, TYPE_EVENT_NOTE, map));
        }
    }

    private static void eventStringMap(final String key, final Map<String, String> map) {
        if (statService != null) {
            // transformMap runs inside the task, so the caller's map is read on the log thread
            // when the task executes, not at call time.
            execute(() -> statService.eventWithType(key, TYPE_EVENT_NOTE, transformMap(map)));
        }
    }

    // Runs on the single log thread unless logging is intercepted.
    private static void execute(Runnable runnable) {
        // A task submitted while the flag is true is dropped, not held back for later.
        if (!isInterceptNativeLog) {
            executorService.execute(runnable);
        }
    }

    private Context getContext() {
        return TuyaSdk.getApplication();
    }

    private static Map<String, Object> transformMap(Map<String, String> map) {
        final Map<String, Object> objectMap = new HashMap<>(8);
        // Null or empty input yields an empty map that is not null.
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                objectMap.put(entry.getKey(), entry.getValue());
            }
        }
        return objectMap;
    }

    @Override
    public void sendNativeLog(final String content) {
        execute(new Runnable() {
            @Override
            public void run() {
                // When the uploader service is missing, this content is discarded and builder
                // creation is tried again on the next call.
                if (customBuilder == null) {
                    if (logUploaderService != null) {
                        customBuilder = logUploaderService.customBuilder(getContext());
                    } else {
                        return;
                    }
                }
                // The same builder instance is used for every later native log from this object.
                customBuilder.data(content).commit();
            }
        });
    }


}
