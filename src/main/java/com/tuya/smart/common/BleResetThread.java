/*
 * Runs pending device resets one at a time on its own thread. Callers queue scanned devices with
 * addDevice2, while run blocks on the queue, records the taken device as current and calls the
 * reset manager, which must be set with setResetDeviceManager before the first device arrives.
 * getCurrentAddress and getDeviceType report the device most recently taken, which stays current
 * after its reset returns.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 通过BlockingQueue 存放待重置的设备列表
 */
public class BleResetThread extends Thread {

    /**
     * Holds at most ten devices; add throws IllegalStateException when it is full rather than
     * waiting.
     */
    public BlockingQueue<BLEScanDevBean> pendingDevices = new ArrayBlockingQueue<>(10);
    public BLEScanDevBean currentBean = null;
    public ResetDeviceManager manager;
    /**
     * A single tag overwritten by each add, so it reflects the latest caller rather than a
     * per-device value.
     */
    public String pendingTag = null;

    public void addDevice2(BLEScanDevBean needDevice,String tag) {
        this.pendingTag = tag;
        pendingDevices.add(needDevice);
        L.d("tyble_UnbindThread", "addDevice() called with: queue size  = [" + pendingDevices.size() + "]");
    }


    public int getDeviceType(){
        if(currentBean == null) return 0;
        return currentBean.deviceType;
    }


    @Override
    public void run() {
        while (true) {
            L.d("tyble_UnbindThread","run() called");
            try {
                // take blocks until a device is queued; an interrupt is printed and the loop
                // simply waits again, so the thread never exits on its own.
                currentBean = pendingDevices.take();
                L.d("tyble_UnbindThread","remind size  = " + pendingDevices.size());
                L.d("tyble_UnbindThread","run() called2"+" bean = "+currentBean );
                manager.resetDevice();
                L.d("tyble_UnbindThread","run() called3"+" reset task OVER");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    public void setResetDeviceManager(ResetDeviceManager manager) {
        this.manager = manager;
    }



    public String getCurrentAddress() {
        if(currentBean == null) return "";
        return currentBean.address;
    }
}
