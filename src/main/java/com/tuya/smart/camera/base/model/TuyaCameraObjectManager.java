/*
 * Keeps one process-wide registry that maps a device id to a CameraStatusBean wrapping that
 * device's P2P camera object. Callers reach it through getInstance, register or refresh a camera
 * with put, read it back with getCameraObject, set the bean's playing flag with updatePlayStatus
 * and drop it with remove. All methods share the single HashMap field. clear empties that map but
 * keeps the instance, while onDestroy empties it and also drops the singleton, so the next
 * getInstance builds a new, empty manager. Lookups for an id that was never put, or was removed,
 * yield null or do nothing.
 */
package com.tuya.smart.camera.base.model;

import com.tuya.smart.camera.base.bean.CameraStatusBean;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

import java.util.HashMap;
import java.util.Map;

import unnamed.Tracer;

/**
 * Singleton: the private constructor plus getInstance mean code elsewhere never builds its own
 * copy, and all state lives in the one map below.
 */
public class TuyaCameraObjectManager {

    /**
     * Lazily created by getInstance and reset to null by onDestroy; any reference taken before
     * onDestroy still points at the old object, whose map has been cleared.
     */
    private static TuyaCameraObjectManager instance;
    /**
     * Keyed by device id. Each value is created once by put and then mutated in place, so a bean
     * handed out by getCameraObject reflects later put and updatePlayStatus calls for the same id.
     * Being a HashMap, it accepts a null devId as an ordinary key.
     */
    private Map<String, CameraStatusBean> cameraP2PMap = new HashMap<>();

    private TuyaCameraObjectManager() {

    }

    /**
     * Checks for null, then checks again inside a lock on the class, so two threads racing on the
     * first call do not both construct a manager. After onDestroy the null check passes again and
     * a fresh manager with an empty map is returned.
     */
    public static TuyaCameraObjectManager getInstance() {
        if (instance == null) {
            synchronized (TuyaCameraObjectManager.class) {
                if (instance == null) {
                    instance = new TuyaCameraObjectManager();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the registry but leaves the singleton in place, unlike onDestroy; callers holding
     * this instance keep using it with no cameras registered.
     */
    public void clear() {
        cameraP2PMap.clear();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
    }

    /**
     * Plain map lookup: returns the bean stored by put for this id, or null when the id was never
     * put, was removed, or the map was cleared. The result is the stored bean object itself, so
     * later changes made through put or updatePlayStatus show up on it.
     */
    public CameraStatusBean getCameraObject(String devId) {
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        CameraStatusBean cameraStatusBean = cameraP2PMap.get(devId);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        return cameraStatusBean;
    }

    /**
     * Tears down the registry. Clearing the map first means any caller still holding the old
     * instance sees it empty, and nulling instance makes the next getInstance call create a new
     * manager rather than reuse this one.
     */
    public void onDestroy() {
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        this.cameraP2PMap.clear();
        instance = null;
    }

    /**
     * Registers or refreshes a device. The first put for an id wraps cameraP2P in a new
     * CameraStatusBean, while later puts keep the existing bean object and only swap its P2P
     * reference. For example, put("a", p1) then put("a", p2) leaves one entry whose bean now holds
     * p2, and a bean fetched between the two calls sees p2 as well.
     */
    public void put(String devId, ITuyaSmartCameraP2P<Object> cameraP2P) {
        CameraStatusBean statusBean = cameraP2PMap.get(devId);
        if (statusBean == null) {
            this.cameraP2PMap.put(devId, new CameraStatusBean(cameraP2P));
        } else {
            statusBean.setCameraP2P(cameraP2P);
        }
    }

    /**
     * After removal, getCameraObject returns null and updatePlayStatus ignores this id until put
     * registers it again.
     */
    public void remove(String devId) {
        cameraP2PMap.remove(devId);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
    }

    /**
     * Only updates a device already registered by put. For an unknown id the lookup returns null
     * and the call silently does nothing; it never creates an entry.
     */
    public void updatePlayStatus(String devId, boolean isPlaying) {
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        CameraStatusBean cameraStatusBean = cameraP2PMap.get(devId);
        if (cameraStatusBean != null) {
            cameraStatusBean.setPlaying(isPlaying);

        }
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.trace();
        Tracer.traceAt(0);
        Tracer.traceAt(0);
        Tracer.trace();
    }
}
