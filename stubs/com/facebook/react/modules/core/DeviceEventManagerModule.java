/*
 * Stands in for React Native's device event module (the RN host is not rebuilt): the emitter that hands a named
 * event to JavaScript's listeners.
 */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
