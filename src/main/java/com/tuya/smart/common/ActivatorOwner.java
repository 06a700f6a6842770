/*
 * Runs as a handler-driven loop. start posts a poll at once plus a delayed timeout. A poll asks
 * the device plugin's cache manager for the gateway's sub-devices when the plugin is available.
 * Each answer, success or failure, schedules the next poll through next. Every step checks the
 * shared stopped flag, so stop, the timeout or onDestroy end the loop even while an answer is
 * still on its way.
 */
package com.tuya.smart.common;

import android.os.Message;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The pairing of the devices that join a gateway ({@link GwActivatorFactory#newSubDevActivator}): the gateway's
 * sub-devices are asked of the cloud every two seconds; the first answer is what the gateway had, each device that
 * joins after it is told as paired. The builder's time (seconds) ends it with 1006.
 */
public class ActivatorOwner extends BasePresenter implements ITuyaActivator {
    private static final int POLL = 1;
    private static final int TIMEOUT = 2;
    private static final int POLL_GAP = 2 * 1000;
    public final String gwId;
    public final long timeOut;
    public final ITuyaSmartActivatorListener listener;
    /**
     * Null means no answer has come since start; the first answer fills it without reporting
     * anything.
     */
    public Set<String> knownIds;
    /**
     * Starts true, so nothing polls before start is called.
     */
    public boolean stopped = true;

    public ActivatorOwner(TuyaGwSubDevActivatorBuilder builder) {
        super(TuyaSdk.getApplication());
        this.gwId = builder.getDevId();
        this.timeOut = builder.getTimeOut();
        this.listener = builder.getListener();
    }

    @Override
    public void start() {
        stopped = false;
        // Cleared on every start, so a restart takes a fresh baseline and does not report devices
        // seen in an earlier run.
        knownIds = null;
        mHandler.sendEmptyMessage(POLL);
        // timeOut is in seconds: a builder time of 100 fires the timeout after 100000 ms.
        mHandler.sendEmptyMessageDelayed(TIMEOUT, timeOut * 1000);
    }

    @Override
    public void stop() {
        stopped = true;
        // Removing the pending messages keeps a queued poll or timeout from running; an answer
        // already under way is dropped by the stopped check in onSubDevices.
        mHandler.removeMessages(POLL);
        mHandler.removeMessages(TIMEOUT);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == TIMEOUT) {
            // Stops before telling the listener, so no poll runs after the error.
            stop();
            if (listener != null) {
                listener.onError("1006", "time out");
            }
        } else if (msg.what == POLL && !stopped) {
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (devicePlugin != null) {
                devicePlugin.newTuyaDeviceDataCacheManager().getSubDevList(gwId, new ITuyaDataCallback<List<DeviceBean>>() {
                    @Override
                    public void onSuccess(List<DeviceBean> result) {
                        onSubDevices(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        next();
                    }
                });
            }
        }
        return super.handleMessage(msg);
    }

    public final void onSubDevices(List<DeviceBean> devices) {
        if (stopped) {
            return;
        }
        boolean first = knownIds == null;
        if (first) {
            knownIds = new HashSet<>();
        }
        for (DeviceBean device : devices) {
            // Set.add is false for an id already known, so each device is reported at most once.
            // In the first answer every add is true, but the first flag holds the report back.
            // Example: a baseline of {A, B} followed by an answer of {A, B, C} reports only C.
            if (knownIds.add(device.getDevId()) && !first && listener != null) {
                listener.onActiveSuccess(device);
            }
        }
        next();
    }

    /**
     * Called after both success and failure; it is what keeps the loop going.
     */
    public final void next() {
        if (!stopped) {
            mHandler.sendEmptyMessageDelayed(POLL, POLL_GAP);
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
