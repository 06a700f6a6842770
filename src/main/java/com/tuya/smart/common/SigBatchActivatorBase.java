/*
 * Shared base for activating a batch of discovered SIG mesh devices. It keeps a report map that is
 * reset at the start of a run and stamped and sent on each per-device failure, plus a main-thread
 * Handler for timed work. finishGroup ends the batch by clearing that handler and notifying the
 * listener once.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SigBatchActivatorBase {
    public List<SigMeshSearchDeviceBean> devices;

    public ITuyaBlueMeshActivatorListener activatorListener;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and finishGroup can
     * cancel it all at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public HashMap<String, Object> resultData = new HashMap<>();
    public AtomicBoolean running = new AtomicBoolean(false);

    public SigBatchActivatorBase(List<SigMeshSearchDeviceBean> devices) {
        this.devices = devices;
    }

    public void finishGroup() {
        L.e("SigBatchActivatorBase", "onGroupFinish: ");
        // A null token removes every pending callback and message on this handler, so no delayed
        // step fires after the batch ends.
        handler.removeCallbacksAndMessages(null);
        if (this.activatorListener != null) {
            activatorListener.onFinish();
            // Clearing the listener means later finishGroup or reportPerFailure calls skip
            // notification, so onFinish is delivered at most once per listener.
            activatorListener = null;
        }
    }

    public void initResultData() {
        // The map is reset only when no run is in progress, so a call during a run keeps the
        // current beginTime; times are whole seconds, e.g. 12,345 ms gives "12".
        if (!running.get()) {
            resultData.clear();
            resultData.put("type", "ble_config_sigmesh_quick");
            resultData.put("beginTime", String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    public void reportPerFailure(String mac, String errorCode, String errorMsg) {
        L.d("SigBatchActivatorBase", "onPerFail() called with: mac = [" + mac + "], code = [" + errorCode + "], msg = [" + errorMsg + "]");
        // Fields are written into the shared map, so keys from the run's start and from earlier
        // failures go along with each report; code "404" and message "timeout" give errorMsg
        // "[404]timeout".
        resultData.put("endTime", String.valueOf(System.currentTimeMillis() / 1000));
        resultData.put("result", "failure");
        resultData.put("errorMsg", "[" + errorCode + "]" + errorMsg);
        TuyaCommonUtils.reportEvent("e6b5236772babeeddbe2f95e5b760eae", resultData);
        if (activatorListener != null) {
            activatorListener.onError(mac, errorCode, errorMsg);
        }
    }

}
