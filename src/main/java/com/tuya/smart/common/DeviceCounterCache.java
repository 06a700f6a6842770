/*
 * Process-wide singleton, created lazily through the holder class, that maps device ids to
 * counters.
 */
package com.tuya.smart.common;

import java.util.HashMap;

public class DeviceCounterCache {
    public HashMap<String, CounterHolder> counters = new HashMap<>();
    public static final Object LOCK = new Object();

    public static class InstanceHolder {
        public static final DeviceCounterCache INSTANCE = new DeviceCounterCache();
    }

    public static DeviceCounterCache getInstance() {
        return DeviceCounterCache.InstanceHolder.INSTANCE;
    }

    /**
     * Returns 0 without creating an entry when devId has no holder. Otherwise it increments the
     * holder's counter and returns the new value, all under the class-wide LOCK.
     */
    public int incrementCounter(String devId) {
        synchronized (LOCK) {
            CounterHolder holder = this.counters.get(devId);
            return null == holder ? 0 : holder.counter.incrementAndGet();
        }
    }

}
