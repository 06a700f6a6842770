/*
 * Runs a worker loop that takes queued requests one at a time, prepares each, sends its data
 * through sendFrame and reports the outcome. A negative sendFrame code becomes an exception: a
 * write error fails only the current request, while any other exception also fails every queued
 * request with accessError. Success callbacks are posted to the request's own handler rather than
 * run on this thread. The loop ends after idleTimeoutMillis with nothing to do and leaves
 * idleSince at -1.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.service.exception.BleConnectionException;
import com.tuya.sdk.ble.service.exception.BleParamException;
import com.tuya.sdk.ble.service.exception.BleWriteException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.ArrayBlockingQueue;

public abstract class AbstractTransferThread<Result> extends Thread {
    /**
     * Holds at most 40 pending requests; the loop casts each element to XRequest, so only requests
     * should be queued.
     */
    public final ArrayBlockingQueue<Result> requestQueue = new ArrayBlockingQueue<>(40);
    public long idleTimeoutMillis = 120000L;
    /**
     * 0 means a request was just served, a positive value is when the queue was first found empty,
     * and -1 means the loop has exited.
     */
    public long idleSince = 0L;

    @Override
    public void run() {
        while (true) {
            Result task = requestQueue.poll();
            if (task == null) {
                if (this.idleSince == 0L) {
                    this.idleSince = System.currentTimeMillis();

                }
                // stop the thread once no request has arrived for the idle timeout
                if (System.currentTimeMillis() - idleSince > idleTimeoutMillis) {
                    idleSince = -1L;
                    return;
                }
                continue;
            }
            idleSince = 0L;
            // Requires that the concrete subclass is a BleTransferThread, since sendFrame and
            // accessError come from it.
            BleTransferThread transferThread = (BleTransferThread) this;
            XRequest request = (XRequest) task;
            try {
                L.d("tyble_TransferThread", "run: request = " + request);
                request.prepare();
                int result = transferThread.sendFrame(request, request.data);
                // Any code other than -3, -2 or -1 counts as success.
                if (result == -3) {
                    throw new BleWriteException("execute fail, write error exception");
                }
                if (result == -2) {
                    throw new BleConnectionException("execute fail,connection break exception");
                }
                if (result == -1) {
                    throw new BleParamException("execute fail,task parameters loss");
                }
                ActionCallback2 callback = request.callback;
                if (callback == null) {
                    continue;
                }
                request.handler.post(new CallbackRunnable(request, callback));
            } catch (BleWriteException e) {
                L.e("tyble_TransferThread", "run: " + e.getMessage());
                request.notifyError(e);
            } catch (Exception e) {
                L.e("tyble_TransferThread", "run2: " + e.getMessage());
                request.notifyError(e);
                // fail every request still waiting in the queue
                while (true) {
                    Object pending = transferThread.requestQueue.poll();
                    if (pending == null) {
                        break;
                    }
                    ((XRequest) pending).notifyError(transferThread.accessError);
                }
            }
        }
    }
}
