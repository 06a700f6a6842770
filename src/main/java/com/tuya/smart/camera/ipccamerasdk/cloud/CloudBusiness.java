/*
 * Builds each cloud storage request as an ApiParams for the network Business base and sends it
 * asynchronously, handing the parsed bean or list to the listener. Every per-device request goes
 * through params(), which prefixes the name with API, sets version 1.0, puts devId and requires a
 * session. span() adds startTime and endTime on top of that for the ranged requests. Only the web
 * host request is built by hand, without a device.
 */
package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;

import java.util.ArrayList;

/**
 * The camera SDK's cloud storage requests: the cloud's web hosts (the "ipc" one serves the storage pages), and a
 * camera's storage state, the days that hold its recordings, a span's pieces and events, and deleting a span.
 */
public class CloudBusiness extends Business {
    private static final String API = "tuya.m.ipc.cloud.";

    /**
     * Takes no device, so the full API name is given here rather than through params().
     */
    public void getCloudStorageUrl(ResultListener<ArrayList<CloudUrlBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.ipc.cloud.web.hosts", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, CloudUrlBean.class, listener);
    }

    public void queryCloudServiceStatus(String devId, ResultListener<CloudStatusBean> listener) {
        asyncRequest(params("storage.status", devId), CloudStatusBean.class, listener);
    }

    public void getCloudDays(String devId, String timeZoneId, ResultListener<ArrayList<CloudDayBean>> listener) {
        // Resolves to "tuya.m.ipc.cloud.days", with devId and timeZone posted.
        ApiParams params = params("days", devId);
        params.putPostData("timeZone", timeZoneId);
        asyncArrayList(params, CloudDayBean.class, listener);
    }

    public void getTimeLineInfo(String devId, long startTime, long endTime, ResultListener<ArrayList<TimePieceBean>> listener) {
        asyncArrayList(span("timeline", devId, startTime, endTime), TimePieceBean.class, listener);
    }

    public void getMotionDetectionInfo(String devId, long startTime, long endTime, ResultListener<ArrayList<TimeRangeBean>> listener) {
        asyncArrayList(span("events", devId, startTime, endTime), TimeRangeBean.class, listener);
    }

    public void deleteCloudVideo(String devId, long startTime, long endTime, boolean isAllDay, String timeZone,
                                 ResultListener<String> listener) {
        // Sent as "tuya.m.ipc.cloud.delete" with devId, startTime, endTime, isAllDay and timeZone;
        // the reply is read as a plain string.
        ApiParams params = span("delete", devId, startTime, endTime);
        params.putPostData("isAllDay", isAllDay);
        params.putPostData("timeZone", timeZone);
        asyncRequest(params, String.class, listener);
    }

    private static ApiParams span(String name, String devId, long startTime, long endTime) {
        ApiParams params = params(name, devId);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        return params;
    }

    /**
     * The shared base for the per-device requests: the name "events" becomes
     * "tuya.m.ipc.cloud.events", and every request built here needs a logged-in session.
     */
    private static ApiParams params(String name, String devId) {
        ApiParams params = new ApiParams(API + name, "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        return params;
    }
}
