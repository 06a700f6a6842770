/*
 * Keeps pre-connections open for at most three cameras of the current home, ordered by recent use,
 * and saves that order per home so it can be restored later. handleDeviceReady, preConnect and
 * reset each first resolve the server-side enable flag through isPreConnectManagerEnable. When the
 * lru is empty, the saved order is read back on a background thread, or the home's device list is
 * fetched instead. Worker tasks then share one iterator in tryPreConnect, and each camera that
 * connects goes through lruAdd, which persists the new order. currentHomeId and
 * interceptDeviceReady are shared across these threads: one drops results from a previous home,
 * the other keeps a second batch of workers from starting.
 */
package com.tuya.smart.camera.preconnect;

import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.asynclib.a;
import com.tuya.smart.asynclib.schedulers.ThreadPoolHolder;
import com.tuya.smart.camera.ICameraResultCallback;
import com.tuya.smart.camera.utils.chaos.SDKSharePreferencesUtil;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.p2p.api.ITuyaP2P;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance per process, created by the holder class the first time getInstance runs.
 */
public class PreConnectManager {

    private static final String TAG = "PreConnectManager";
    private static final String CACHE_KEY = "preConnectCache";
    /**
     * LruCache counts each entry as size 1 by default, so this caps the cache at three cameras;
     * adding a fourth device evicts the least recently used one.
     */
    private static final int MAX_SIZE = 3;
    /**
     * Keys run from least to most recently accessed; both get and put move a key to the newest
     * end, which is what snapshot and the saved order rely on.
     */
    final LruCache<String, PreConnectCamera> lru = new LruCache<String, PreConnectCamera>(MAX_SIZE) {
        @Override
        protected void entryRemoved(boolean evicted, String key, PreConnectCamera oldValue, PreConnectCamera newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            L.i(TAG, "lru entry removed: " + key + ", is evicted: " + evicted);
            // This runs for evictions, replacements by put and explicit removes alike, so every
            // camera that leaves the cache has its pre-connection closed.
            handleLruRemove(oldValue);
        }
    };
    private PreConnectManager() {
        // Any exception, such as no logged-in user, is only logged, so the singleton is still
        // built even if the P2P init did not run.
        try {
            String uid = TuyaIPCSdk.getHomeProxy().getUserInstance().getUser().getUid();
            ITuyaP2P p2pIns = TuyaIPCSdk.getP2P();
            p2pIns.init(uid);
            p2pIns.initLogModule();
        } catch (Exception e) {
            L.e(TAG, e.toString());
        }
    }

    public static PreConnectManager getInstance() {
        return PreConnectManagerHolder.instance;
    }

    /**
     * Null means the server has not answered yet; after the first successful answer the value is
     * kept for the life of the process, and reset does not clear it.
     */
    private volatile Boolean isEnabled;

    private volatile SDKSharePreferencesUtil sp;


    /**
     * Set on every camera that lruAdd stores, so a camera reporting its own removal drops out of
     * the cache and out of the saved order.
     */
    private PreConnectCamera.OnRemovedListener onRemovedListener = new PreConnectCamera.OnRemovedListener() {
        @Override
        public void onRemoved(final String devId) {
            L.i(TAG, "device onRemoved: " + devId);
            isPreConnectManagerEnable(new ICameraResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean enable) {
                    if (enable) {
                        runOnBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on a pool thread; lruRemove holds the instance lock, so it
                                // cannot interleave with lruAdd.
                                lruRemove(devId);
                            }
                        });
                    }
                }
            });

        }
    };


    /**
     * Double-checked locking; the field is volatile so a second thread never sees a half-built
     * instance.
     */
    private SDKSharePreferencesUtil getSp() {
        if (sp == null) {
            synchronized (this) {
                if (sp == null) {
                    sp = new SDKSharePreferencesUtil(TuyaSmartSdk.getApplication(), CACHE_KEY);
                }
            }
        }
        return sp;
    }
    private void destroy() {
        business.onDestroy();
    }

    /**
     * The callback runs synchronously when the flag is already known, and from the network
     * response otherwise.
     */
    private void isPreConnectManagerEnable(final ICameraResultCallback<Boolean> callback) {
        if (isEnabled == null) {
            business.getP2pPreConnectStatus(new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean bizData, String errorMessage) {
                    // On failure the callback never runs and isEnabled stays null, so the next
                    // call asks the server again.
                    L.e(TAG, "getP2pPreConnectStatus failure");
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean bizData, String apiName) {
                    L.i(TAG, "getP2pPreConnectStatus result:" + bizData);
                    isEnabled = bizData;
                    // A false answer is stored but the callback is not called for this first
                    // query; only later calls receive false.
                    if (bizData) {
                        if (callback != null) {
                            callback.onCallback(true);
                        }
                    }
                }
            });
        } else {
            if (isEnabled) {
                if (callback != null) {
                    callback.onCallback(true);
                }
            }else{
                if (callback != null) {
                    callback.onCallback(false);
                }
            }
        }
    }


    /**
     * 添加需要监听的设备，并排序
     *
     * @param monitor 需要监听的设备
     */
    final synchronized void lruAdd(PreConnectCamera monitor, boolean updateCache) {
        // Holds the instance lock for the whole check-and-put. updateCache is false while a saved
        // order is being replayed, so the store is not rewritten with a partial list.
        String entryKey = monitor.getDevId();
        List<String> snap = snapshot();
        // The device is already cached: either a new instance for it arrives, or the existing one
        // is only reordered.
        if (snap.size() > 0 && snap.contains(entryKey)) {
            if (lru.get(entryKey) != monitor) {
                // A different instance for the same device replaces the cached one, which is closed.
                lru.put(entryKey, monitor);
                monitor.setRemovedListener(onRemovedListener);
                if (updateCache) {
                    updateCacheBySp(currentHomeId);
                }
                return;
            }
            // The snapshot ends with the most recently used key; if the device is already there,
            // the order is unchanged and nothing is written.
            String newKey = snap.get(snap.size() - 1);
            if (!entryKey.equals(newKey)) {
                lru.get(entryKey); // moves the entry to the most recent position
                if (updateCache) {
                    updateCacheBySp(currentHomeId);
                }
            }
        } else {
            L.i(TAG, "lru entry add: " + entryKey);
            lru.put(entryKey, monitor);
            monitor.setRemovedListener(onRemovedListener);
            if (updateCache) {
                updateCacheBySp(currentHomeId);
            }
        }
    }

    /**
     * Removing triggers entryRemoved, which closes the camera before the new order is saved.
     */
    private synchronized void lruRemove(String entryKey) {
        lru.remove(entryKey);
        updateCacheBySp(currentHomeId);
    }

    /**
     * It iterates a copy, because removing from the live cache while walking it is not allowed;
     * each removal closes its camera, and the saved order is left as it was.
     */
    final void removeAll() {
        if (lru.size() > 0) {
            Map<String, PreConnectCamera> snap = lru.snapshot();
            for (Map.Entry<String, PreConnectCamera> entry : snap.entrySet()) {
                lru.remove(entry.getKey());
            }
        }
    }

    /**
     * Returns device ids oldest first; this list is what gets persisted and replayed.
     */
    final List<String> snapshot() {
        Map<String, PreConnectCamera> snapshot = lru.snapshot();
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, PreConnectCamera> e : snapshot.entrySet()) {
            result.add(e.getKey());
        }
        return result;
    }

    /**
     * Callers pass a tag per worker, such as preConnect0.
     */
    final void runOnNewThread(String tag, Runnable runnable) {
        a.j(tag, runnable, 5, true);
    }

    /**
     * 获取缓存排序
     */
    final void resumeCacheBySp(final long homeId, final ITuyaResultCallback<List<String>> callback) {
        // The preference read and the JSON parse run off the caller's thread; the callback is then
        // invoked on that pool thread.
        runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // One entry per home: for home 42 the key is preConnectCache42.
                    String cacheSort = getSp().getStringValue(CACHE_KEY + homeId, null);
                    if (!TextUtils.isEmpty(cacheSort)) {
                        L.i(TAG, "get lru cache:" + cacheSort);
                    }
                    List<String> list = JSON.parseArray(cacheSort, String.class);
                    L.i(TAG, "get cache devId size: " + (list == null ? 0 : list.size()));
                    callback.onSuccess(list);
                } catch (Exception e) {
                    // A read or parse exception is reported as onSuccess(null), so corrupt data is
                    // handled like no cache, and onError is never called from here.
                    L.e(TAG, "parse json error: " + e.toString());
                    callback.onSuccess(null);
                }
            }
        });
    }

    private void runOnBackgroundThread(Runnable runnable) {
        ThreadPoolHolder.getExecutor().execute(runnable);
    }


    /**
     * Zero means no home has been chosen yet, or reset has run.
     */
    volatile long currentHomeId;


    /**
     * True while a batch of workers is walking a device list; cleared when a chain runs out of
     * ids, on a home change and on reset.
     */
    volatile boolean interceptDeviceReady = false;

    /**
     * 开始监听处理
     *
     * @param homeId
     * @param iterator
     */
    final void tryPreConnect(final long homeId, final Iterator<String> iterator) {
        // With currentHomeId zero, any home passes, which lets preConnect work before a home is
        // set.
        if (homeId != currentHomeId && currentHomeId != 0) {
            L.i(TAG, "change home, stop try preConnect");
            return;
        }
        String next = null;
        // Workers share the iterator, so hasNext and next are taken together under one lock and
        // two workers never pull the same id.
        synchronized (PreConnectManager.class) {
            try {
                if (iterator.hasNext()) {
                    next = iterator.next();
                }
            } catch (Exception e) {
                // An exception here leaves next null, which ends this chain as if the list were
                // exhausted.
                L.e(TAG, "tryPreConnect " + e.toString());
            }
        }
        final String finalDevId = next;
        if (!TextUtils.isEmpty(next)) {
                // A fresh instance is made for every attempt; when it succeeds, lruAdd replaces
                // any placeholder already cached for the same device.
                final PreConnectCamera preConnectCamera = new PreConnectCamera(next);
                if (preConnectCamera.isSupportPreConnect()) {
                    preConnectCamera.startPreConnect(new ITuyaResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer result) {
                            // The home may have changed while connecting; the result is kept only
                            // when it still matches, otherwise the connection is closed and never
                            // cached.
                            if (homeId == currentHomeId) {
                                L.i(TAG, "startPreConnect suc: " + finalDevId);
                                // A success ends this chain, with no further call, so each worker
                                // connects at most one device.
                                lruAdd(preConnectCamera, true);
                            } else {
                                L.i(TAG, "startPreConnect suc but change home, close pre connect" + finalDevId);
                                preConnectCamera.closePreConnect();
                            }
                        }

                        @Override
                        public void onError(String code, String error) {
                            L.e(TAG, "startPreConnect error: " + code + ", " + finalDevId);
                            // A failed device makes the same worker move on to the next id from
                            // the shared iterator.
                            tryPreConnect(homeId, iterator);
                        }
                    });
                } else {
                    // Only looked up for the log line; a device missing from the home data is
                    // skipped silently.
                    DeviceBean device = TuyaIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(finalDevId);
                    if (device != null) {
                        L.i(TAG, "not support pre connect:" + finalDevId + ", " + device.getName());
                    }
                    tryPreConnect(homeId, iterator);
                }


        } else {
            L.i(TAG, "try pre connect end");
            // The first chain to find the iterator empty clears the flag, even if other workers
            // are still connecting; preConnect's single-item list clears it too.
            interceptDeviceReady = false;
        }
    }

    private void updateCacheBySp(long homeId) {
        // Stores the current lru order, oldest first, as a JSON array under the home's key.
        String cacheSort = JSON.toJSONString(snapshot());
        getSp().putStringValue(CACHE_KEY + homeId, cacheSort);
    }


    private PreConnectBusiness business = new PreConnectBusiness();

    /**
     * Entry point for a home's devices becoming ready; nothing happens unless pre-connect is
     * enabled.
     */
    public void handleDeviceReady(final long homeId) {
        isPreConnectManagerEnable(new ICameraResultCallback<Boolean>() {
            @Override
            public void onCallback(Boolean enable) {
                if (!enable) {
                    return;
                }
                // A new home closes every cached camera and allows a fresh batch; the old home's
                // saved order stays on disk.
                if (currentHomeId != homeId) {
                    currentHomeId = homeId;
                    L.i(TAG, "change home, homeId:" + homeId);
                    removeAll();
                    interceptDeviceReady = false;
                }
                // Work starts only when nothing is cached, so repeated ready events for the same
                // home with live connections do nothing.
                if (lru.size() == 0) {
                    resumeCacheBySp(homeId, new ITuyaResultCallback<List<String>>() {
                        @Override
                        public void onError(String code, String error) {
                            // failure is ignored
                        }

                        @Override
                        public void onSuccess(List<String> cached) {
                            if (cached != null && !cached.isEmpty()) {
                                // interceptDeviceReady keeps repeated ready events from starting
                                // a second chain while one is running: it is set before any task
                                // is scheduled.
                                synchronized (PreConnectManager.this) {
                                    if (interceptDeviceReady) {
                                        L.i(TAG, "already try");
                                        return;
                                    }
                                    interceptDeviceReady = true;
                                }
                                L.i(TAG, "resume cache order from sp:" + homeId);
                                // Replaying the saved order rebuilds the recency order with
                                // unconnected placeholders. With a saved list of A, B, C, D, the
                                // cache ends up holding B, C and D, and A's placeholder is evicted
                                // and closed.
                                for (String devId : new ArrayList<>(cached)) {
                                    lruAdd(new PreConnectCamera(devId), false);
                                }
                                // Taken after the replay, so it holds at most three ids.
                                List<String> order = snapshot();
                                // Created once, before the loop, so every scheduled task shares
                                // this one iterator. One task per element, named by index; four
                                // elements give preConnect0 to preConnect3.
                                final Iterator<String> iterator = order.iterator();
                                for (int i = 0; i < order.size(); i++) {
                                    runOnNewThread("preConnect" + i, new Runnable() {
                                        @Override
                                        public void run() {
                                            tryPreConnect(homeId, iterator);
                                        }
                                    });
                                }
                            } else {
                                // With no saved order for this home, the full device list is used
                                // instead.
                                tryHomeDevices(homeId);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Pre-connects the current home's devices, three workers sharing one iterator. If the service
     * or the home is missing, nothing is started.
     */
    private void tryHomeDevices(final long homeId) {
        // The service is looked up by its class name at call time.
        AbsFamilyService familyService = (AbsFamilyService) MicroContext.findService(AbsFamilyService.class.getName());
        if (familyService == null || familyService.getHome() == null) {
            return;
        }
        familyService.getHome().getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "getHomeDetail error: " + error);
            }

            @Override
            public void onSuccess(HomeBean home) {
                // Checked on the callback thread without the lock used in handleDeviceReady.
                if (interceptDeviceReady) {
                    L.i(TAG, "already try");
                    return;
                }
                List<DeviceBean> devices = home.getDeviceList();
                if (!devices.isEmpty()) {
                    // The copy-on-write list's iterator walks a fixed copy of the ids, while the
                    // class lock in tryPreConnect keeps the workers apart.
                    CopyOnWriteArrayList<String> devIds = new CopyOnWriteArrayList<>();
                    for (DeviceBean device : devices) {
                        devIds.add(device.getDevId());
                    }
                    final Iterator<String> iterator = devIds.iterator();
                    interceptDeviceReady = true;
                    L.i(TAG, "begin try");
                    // Each worker stops after its first success, so three workers give at most
                    // three connections, matching the cache size.
                    for (int i = 0; i < 3; i++) {
                        runOnNewThread("preConnect" + i, new Runnable() {
                            @Override
                            public void run() {
                                tryPreConnect(homeId, iterator);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Called when a device panel is opened, to connect that one device and make it the most
     * recently used.
     */
    public void preConnect(final String devId) {
        L.i(TAG, "enter panel:" + devId);
        isPreConnectManagerEnable(new ICameraResultCallback<Boolean>() {
            @Override
            public void onCallback(Boolean enable) {
                if (enable) {
                    runOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> recentList = new ArrayList<>();
                            recentList.add(devId);
                            // A one-item iterator: the chain either connects this device or ends
                            // at once, and the home id is read when the task runs.
                            tryPreConnect(currentHomeId, recentList.iterator());
                        }
                    });
                }
            }
        });
    }

    /**
     * Null only when LruCache reports a removal without a value; otherwise the camera's
     * pre-connection is closed.
     */
    void handleLruRemove(PreConnectCamera oldValue) {

        if (oldValue != null) {
            oldValue.closePreConnect();
        }
    }


    /**
     * The JVM initializes this holder class on first access, which makes creating the instance
     * lazy and thread-safe.
     */
    static class PreConnectManagerHolder {
        static PreConnectManager instance = new PreConnectManager();
    }

    /**
     * Only takes effect when pre-connect is enabled; it closes every cached camera and returns to
     * the no-home state, and the saved orders are kept.
     */
    public void reset() {
        isPreConnectManagerEnable(new ICameraResultCallback<Boolean>() {
            @Override
            public void onCallback(Boolean enable) {
                if (enable) {
                    removeAll();
                    currentHomeId = 0;
                    interceptDeviceReady = false;
                }
            }
        });
    }
}
