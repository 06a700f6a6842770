/*
 * Connects to SIG mesh devices one candidate at a time for batch activation, on the main-thread
 * handler. Each attempt creates a fresh SigMeshConnector, starts login and arms a 30-second
 * timeout. A successful connection schedules an MTU request for the connected device. A failure or
 * timeout moves on to the next candidate until the retry limit or the end of the list is reached,
 * and then reports failure once to the result callback and releases everything. resultCallback
 * doubles as the "still active" flag, so results that arrive after release are ignored.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;

import java.util.List;

public class SigMeshBatchConnector extends MtuRequestOwner implements BleSearchCallback {
    public BatchResultCallback resultCallback;
    public SigMeshConnector connectModule;
    public BatchStepListener stepListener;
    /**
     * Must be set before any failure arrives, because the retry logic reads its size and indexes
     * into it.
     */
    public List<SigMeshSearchDeviceBean> sigMeshDevices;
    public SearchDeviceBean currentDevice = null;
    public boolean cancelled = false;
    /**
     * Counts attempts made so far and indexes sigMeshDevices for the next attempt.
     */
    public int retryIndex = 0;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by each startConnectDevice call and treated like a connect failure if it fires before
     * being removed.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            SigMeshBatchConnector.this.retryAfterConnectFail2("error", "connect timeout");
        }
    };

    public SigMeshBatchConnector(BatchStepListener stepListener, BatchResultCallback resultCallback) {
        this.stepListener = stepListener;
        this.resultCallback = resultCallback;
    }

    /**
     * Clearing the callbacks makes any later failure or timeout a no-op, because
     * retryAfterConnectFail2 returns when resultCallback is null.
     */
    public void release() {
        this.cancelled = true;
        this.handler.removeCallbacksAndMessages(null);
        this.resultCallback = null;
        this.stepListener = null;
        SigMeshConnector connector = this.connectModule;
        if (connector != null) {
            connector.onDestroy();
            this.connectModule = null;
        }
    }

    @Override // com.tuya.smart.common.BleSearchCallback
    public void onServicesDiscovered(List<BleGattService> gattServices) {
        L.d("SigMeshBatchConnectModule", "onServerFound: ");
    }

    @Override // com.tuya.smart.common.BleSearchCallback
    public void onDeviceFound(SearchDeviceBean searchDeviceBean, String stepCode) {
        L.d("SigMeshBatchConnectModule", "onStep() address = [" + searchDeviceBean.getMacAdress() + "], stepCode = [" + stepCode + "]");
    }

    @Override // com.tuya.smart.common.BleSearchCallback
    public void onDeviceFoundWithExtra(SearchDeviceBean searchDeviceBean, String scanTypeStr, String response) {
        L.e("SigMeshBatchConnectModule", "onFail() called with: searchDeviceBean = [" + searchDeviceBean.getMacAdress() + "], errorCode = [" + scanTypeStr + "], errorMsg = [" + response + "]");
        retryAfterConnectFail2(scanTypeStr, response);
    }

    @Override // com.tuya.smart.common.BleSearchCallback
    public void onDeviceStatus(SearchDeviceBean searchDeviceBean, boolean isOnline) {
        // The pending 30-second timeout is not removed here, so it can still fire unless later
        // code clears the handler.
        L.i("SigMeshBatchConnectModule", "----prepare3----connectDevice: onSuccess = " + searchDeviceBean.getMacAdress() + ", isReConnect = " + isOnline);
        this.currentDevice = searchDeviceBean;
        String macAdress = searchDeviceBean.getMacAdress();
        // Requests an MTU of 517 bytes for the connected device and runs the request 500 ms later
        // on the main handler.
        MtuRequest mtuRequest = new MtuRequest(macAdress, 517, new MtuConfigCallback2(this));
        this.handler.postDelayed(new TaskRunner(this, mtuRequest), 500L);
    }

    /**
     * Retries are limited: with five candidates, the first failure raises retryIndex to 1 and
     * connects candidate 1, and the second raises it to 2 and reports failure. With one candidate,
     * the first failure already reports failure.
     */
    public final void retryAfterConnectFail2(String code, String msg) {
        if (this.resultCallback != null) {
            L.d("SigMeshBatchConnectModule", "retryAfterConnectFail() called with: code = [" + code + "], msg = [" + msg + "]offsetIndex = " + this.retryIndex);
            this.retryIndex++;
            if (this.cancelled || this.retryIndex >= 2 || this.sigMeshDevices.size() <= this.retryIndex) {
                this.handler.removeCallbacksAndMessages(null);
                BatchResultCallback batchResultCallback = this.resultCallback;
                if (batchResultCallback != null) {
                    ((SigMeshBatchActivatorPrepare) batchResultCallback).onAllGroupDeviceBeanFail(code, msg);
                    this.resultCallback = null;
                }
                release();
                return;
            }
            startConnectDevice(this.sigMeshDevices.get(this.retryIndex));
        }
    }

    public final void startConnectDevice(SigMeshSearchDeviceBean bean) {
        // Clears any earlier timeout or pending MTU task before arming a fresh 30-second timeout
        // for this attempt.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(this.timeoutRunnable, 30000L);
        SigMeshConnector sigMeshConnector = this.connectModule;
        // The previous connector is destroyed first so that at most one connection attempt is
        // live.
        if (sigMeshConnector != null) {
            sigMeshConnector.onDestroy();
            this.connectModule = null;
        }
        this.connectModule = new SigMeshConnector(this);
        // Connection results are routed back to this object's BleSearchCallback methods.
        this.connectModule.callback = this;
        L.d("SigMeshBatchConnectModule", "startConnectDevice:bean  = " + bean.getMacAdress());
        this.connectModule.startLogin(bean);
    }

    public interface BatchStepListener {
    }

    public interface BatchResultCallback {
    }
}
