package com.tuya.android.eventbus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's live event bus: {@code of(Manager.class)} hands out the one instance of a manager class whose
 * methods are its channels (LiveData that screens observe and post to), made on first ask.
 */
public final class TuyaLiveBus {
    private static final Map<Class<?>, Object> MANAGERS = new HashMap<>();

    private static final Map<String, MutableLiveData<?>> CHANNELS = new HashMap<>();

    private TuyaLiveBus() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T of(Class<T> managerClass) {
        Object manager = MANAGERS.get(managerClass);
        if (manager == null) {
            try {
                manager = managerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No channels in " + managerClass.getName(), e);
            }
            MANAGERS.put(managerClass, manager);
        }
        return (T) manager;
    }

    /** The channel of that name, made on first ask. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> MutableLiveData<T> with(String name, Class<T> type) {
        MutableLiveData<?> channel = CHANNELS.get(name);
        if (channel == null) {
            channel = new MutableLiveData<T>();
            CHANNELS.put(name, channel);
        }
        return (MutableLiveData<T>) channel;
    }

    /** Drops the channel of that name with its observers. */
    public static synchronized void remove(String name) {
        CHANNELS.remove(name);
    }
}
