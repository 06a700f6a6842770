/*
 * A process-wide singleton that holds HgwBean values in a thread-safe map keyed by string.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HgwBeanManager {

    public static volatile HgwBeanManager instance;
    public Map<String, HgwBean> hgwBeans = new ConcurrentHashMap<>();

    public static HgwBeanManager getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (HgwBeanManager.class) {
                if (instance == null) {
                    instance = new HgwBeanManager();
                }
            }
        }
        return instance;
    }

}
