/*
 * Stands in for React Native's application context (the RN host is not rebuilt): the app's context with the host
 * screen that is shown, the listeners told when it is shown, and the device event emitter, which keeps each event it is
 * given, in order, where the JavaScript side would receive it.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {

    /** One event sent to JavaScript: its name and its data. */
    public static class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private Activity currentActivity;
    private final List<LifecycleEventListener> listeners = new ArrayList<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> {
        synchronized (events) {
            events.add(new Event(name, data));
        }
    };

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> moduleInterface) {
        if (moduleInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("No JavaScript module " + moduleInterface.getName());
        }
        return (T) emitter;
    }

    /** Tells the listener when the host screen is shown; at once if it is shown now, as RN's context does. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        listeners.add(listener);
        if (currentActivity != null) {
            listener.onHostResume();
        }
    }

    /** The host screen is shown. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
        for (LifecycleEventListener listener : listeners) {
            listener.onHostResume();
        }
    }

    /** The events sent to JavaScript so far, in order. */
    public List<Event> getEmittedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
