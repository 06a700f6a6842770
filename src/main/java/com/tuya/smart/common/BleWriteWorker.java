/*
 * Runs one worker thread that takes queued requests one at a time, gives each the next sequence
 * number, resets the listener and writes the request's packets in order through it. After a write
 * call returns true the thread sleeps for up to WRITE_TIMEOUT_MS, and a packet counts as sent only
 * if that sleep is interrupted while interruptRequested is true, which is what cancelWrite
 * provides. A failed packet raises BleWriteException, which fails only the current request. Any
 * other exception fails the current request and then ends every queued request with a
 * connection-broken error. writeLock guards the writing flag, so cancelWrite interrupts the thread
 * only while a packet is in flight.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.exception.BleConnectionException;
import com.tuya.sdk.ble.core.exception.BleLevelException;
import com.tuya.sdk.ble.core.exception.BleWriteException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class BleWriteWorker extends Thread {

    /**
     * 写入后等待中断的最长时间, 超时视为写入失败
     */
    public static final long WRITE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(8);

    /**
     * ArrayBlockingQueue.add throws IllegalStateException when 40 requests are already waiting, so
     * addRequest throws rather than returning false in that case.
     */
    public final BlockingQueue<XRequest> requestQueue = new ArrayBlockingQueue<>(40);

    public boolean running = true;
    public boolean interruptRequested = false;
    public boolean writing = false;

    private final Object writeLock = new Object();

    public BleWriteChannel listener;

    public CounterHolder sequence = new CounterHolder();

    public XRequest.Level minLevel = XRequest.Level.NORMAL;
    public XRequest currentRequest;

    public BleWriteWorker(BleWriteChannel listener) {
        super("write_worker");
        this.listener = listener;
    }

    public boolean addRequest(XRequest request) {
        L.i("tyble_WorkerThread", "addRequest: request=  " + request);
        // When minLevel is BLOCK, only BLOCK-level requests are queued; at any other minLevel
        // every request is accepted. A rejected request gets onError and the method returns false.
        final boolean allowed = this.minLevel != XRequest.Level.BLOCK || (request.level == XRequest.Level.BLOCK);
        if (allowed) {
            return requestQueue.add(request); // 入队
        } else {
            request.onError(new BleLevelException("request are not allowed to execute"));
            L.e("tyble_WorkerThread", "addRequest: request are not allowed " + request);
        }
        return false;
    }

    @Override
    public void run() {
        while (running) {
            try {
                currentRequest = null;
                // Blocks until a request arrives. An InterruptedException here falls into the
                // generic catch below, which fails every queued request.
                currentRequest = requestQueue.take(); // 出队
                L.d("tyble_WorkerThread", "run: request = " + currentRequest);
                // The sequence number is set before any packet is written, so each attempt,
                // including a failing one, uses up a counter value.
                currentRequest.setSequence(sequence.counter.incrementAndGet()); // 分配序列号
                listener.reset();
                // 多次发送
                byte[][] byteList = currentRequest.packets;
                boolean isError = false;
                for (int i = 0; i < byteList.length && running; i++) {
                    byte[] byteArray = byteList[i];
                    if (!writeChunk(byteArray)) {
                        isError = true;
                        // 退出发送流程
                        break;
                    }
                }

                if (isError) {
                    // 如果出现致命错误, 就抛异常
                    throw new BleWriteException("ble write failure assume ble connection break");
                }

                // 设置了回调的请求, 发送成功即回调成功
                ActionCallback2 callback = currentRequest.callback;
                if (callback != null) {
                    // The success callback runs on the request's own handler thread, not on this
                    // worker thread.
                    currentRequest.handler.post(new CallbackRunnable(currentRequest, callback));
                }
                currentRequest = null;
            } catch (BleWriteException e) {
                L.e("tyble_WorkerThread", "run: " + e.getMessage());
                if (currentRequest != null) {
                    currentRequest.onError(e);
                }
            } catch (Exception e) {
                L.e("tyble_WorkerThread", "run2: " + e.getMessage());

                if (currentRequest != null) {
                    currentRequest.onError(e);
                }
                // 遇到其他异常视为连接断开
                final BleConnectionException lastException = new BleConnectionException("ble connection break");

                // 以连接断开的错误结束队列中剩余的请求
                while ((currentRequest = requestQueue.poll()) != null) {
                    currentRequest.onError(lastException);
                }
            }
        }
    }

    /**
     * Interrupts only while a write is in progress, checked under writeLock, so a cancel that
     * comes between packets or while the thread waits in take does nothing. The argument decides
     * whether the interrupted packet is treated as sent (true) or failed (false).
     */
    public void cancelWrite(boolean isInterruptRequested) {
        synchronized (writeLock) {
            if (writing) {
                this.interruptRequested = isInterruptRequested;
                interrupt();
            }
        }
    }

    /**
     * Returns true only when the post-write sleep is interrupted with interruptRequested set. If
     * the write call returns false, it returns false without sleeping. If the full 8-second sleep
     * runs out, it returns false as a timeout.
     */
    public final boolean writeChunk(byte[] chunkedByteArray) {
        synchronized (writeLock) {
            writing = true;
        }
        try {
            if (currentRequest.transactional) { // 事务, 应答写入
                if (listener.writeData(currentRequest.serviceUuid, currentRequest.characteristicUuid, chunkedByteArray)) { // 成功
                    Thread.sleep(WRITE_TIMEOUT_MS); // 为了中断等待
                }
            } else {
                if (listener.writeDataWithResponse(currentRequest.serviceUuid, currentRequest.characteristicUuid, chunkedByteArray)) { // 成功
                    Thread.sleep(WRITE_TIMEOUT_MS); // 为了中断等待
                }
            }
        } catch (InterruptedException e) {
            synchronized (writeLock) {
                writing = false;
                // Without this, a stale interrupt status would make the next sleep or take throw
                // at once.
                Thread.interrupted(); // 清除等待结束后到达的中断
            }
            if (interruptRequested) {
                return true; // 被中断且标记为成功
            }
        }
        synchronized (writeLock) {
            writing = false;
            // Also runs after the interrupted path when interruptRequested is false, so that case
            // ends as a failure.
            Thread.interrupted(); // 清除等待结束后到达的中断
        }
        return false; // 写入失败或等待超时
    }

}
