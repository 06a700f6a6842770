/*
 * Singleton that registers itself on the SDK event bus when it is first created. It forwards each
 * foreground or background change to callbacks held by weak reference, so this list does not keep
 * listeners alive.
 */
package com.tuya.smart.camera.biz.impl;

import android.annotation.SuppressLint;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.device.event.ForeGroundStatusModel;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class IPCEventBusListener {

    public CopyOnWriteArrayList<WeakReference<IPCEventCallback<Boolean>>> foreGroundList = new CopyOnWriteArrayList<>();

    public static IPCEventBusListener getInstance() {
        return IPCEventBusListenerHolder.instance;
    }

    private static class IPCEventBusListenerHolder {
        static IPCEventBusListener instance = new IPCEventBusListener();
    }

    public void addWeakCallback(WeakReference<IPCEventCallback<Boolean>> callback){
        foreGroundList.add(callback);
    }

    public void onEvent(ForeGroundStatusModel foreGroundStatusModel) {
        boolean foreground = foreGroundStatusModel.isForeground();
        for(WeakReference<IPCEventCallback<Boolean>> weakCallback:foreGroundList){
           IPCEventCallback<Boolean> callback = weakCallback.get();
           // Entries whose callback was collected are removed during the loop. The copy-on-write
           // list lets iteration continue over its snapshot.
           if(callback==null){
               foreGroundList.remove(weakCallback);
           }else{
               callback.onResult(foreground);
           }
        }
    }

    @SuppressLint("EventBusUsageDetector")
    private IPCEventBusListener(){
        // Registration happens once, on the first getInstance call.
        TuyaSmartSdk.getEventBus().register(this);
    }

}
