package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BaseService;

/**
 * Knows the resident's current house (family) and tells observers when it changes.
 */
public abstract class AbsFamilyService extends BaseService {
    /** The current house's id, 0 while none is known. */
    public abstract long getCurrentHomeId();

    /** Asks the resident's houses again; the callback gets the current house, and observers hear of it when asked. */
    public abstract void refreshCurrentHome(ITuyaHomeResultCallback callback, boolean notifyObservers);

    /** Makes the house current; observers hear of the shift. */
    public abstract void setCurrentHome(long homeId, String name);

    /** Runs the listener each time the current house changes. */
    public void registerFamilyShiftListener(final Runnable listener) {
        registerFamilyChangeObserver(new OnFamilyChangeExObserver() {
            @Override
            public void onFamilyShift(long homeId, String name) {
                listener.run();
            }
        });
    }

    /** Makes the given house the app's current one (the service page does so for a guest house). */
    public void updateCommunityFamily(long homeId, String name) {
        setCurrentHome(homeId, name);
    }

    /** Takes a house the property refused, or one the resident left, off the resident's list. */
    public abstract void handleDeniedHome(String projectId, long homeId, IResultCallback callback);

    public abstract void registerFamilyChangeObserver(OnFamilyChangeExObserver observer);

    public abstract void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer);

    /** The observer hears the current house each time the resident's houses are loaded. */
    public abstract void registerFamilyDetailObserver(OnFamilyDetailExObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailExObserver observer);

    /** The observer hears the current house now, if it is known, and at each shift. */
    public abstract void registerFamilyDetailObserver(OnFamilyDetailObserver observer);

    public abstract void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer);

    /** The current house's id, under the family's name. */
    public long getCurrentFamilyId() {
        return getCurrentHomeId();
    }

    /** The current house as the home SDK keeps it. */
    public ITuyaHome getCurrentHome() {
        return TuyaHomeSdk.newHomeInstance(getCurrentHomeId());
    }

    /** The change observers of the device list, each heard through the observer it was registered with. */
    private final Map<OnFamilyChangeObserver, OnFamilyChangeExObserver> shiftObservers = new ConcurrentHashMap<>();

    /** The getters still waiting for the first house, each with the observer that waits for it. */
    private final Map<OnCurrentFamilyGetter, OnFamilyChangeExObserver> waitingGetters = new ConcurrentHashMap<>();

    /** The getter no longer waits for the current house. */
    public void cancelCurrentFamilyRequest(OnCurrentFamilyGetter getter) {
        OnFamilyChangeExObserver waiting = waitingGetters.remove(getter);
        if (waiting != null) {
            unregisterFamilyChangeObserver(waiting);
        }
    }

    /** Tells the getter the current house: now if it is known, else when it first becomes known. */
    public void requestCurrentFamily(final OnCurrentFamilyGetter getter) {
        long homeId = getCurrentHomeId();
        if (homeId != 0) {
            HomeBean home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
            getter.onCurrentFamilyInfoGet(homeId, home == null ? null : home.getName());
            return;
        }
        OnFamilyChangeExObserver waiting = new OnFamilyChangeExObserver() {
            @Override
            public void onFamilyInfoChanged(long homeId, String name, boolean isShare) {
            }

            @Override
            public void onFamilyShift(long homeId, String name) {
                unregisterFamilyChangeObserver(this);
                waitingGetters.remove(getter);
                getter.onCurrentFamilyInfoGet(homeId, name);
            }

            @Override
            public void onFamilyListChanged() {
            }

            @Override
            public void onFamilyRemoved(String name) {
            }
        };
        waitingGetters.put(getter, waiting);
        registerFamilyChangeObserver(waiting);
    }

    /** The observer hears of another house becoming the current one (not of the first one, nor the current one set again). */
    public void registerFamilyChangeObserver(final OnFamilyChangeObserver observer) {
        final long currentHomeId = getCurrentHomeId();
        OnFamilyChangeExObserver exObserver = new OnFamilyChangeExObserver() {
            private long shownHomeId = currentHomeId;

            @Override
            public void onFamilyInfoChanged(long homeId, String name, boolean isShare) {
            }

            @Override
            public void onFamilyShift(long homeId, String name) {
                long previousHomeId = shownHomeId;
                shownHomeId = homeId;
                // the first house known (none before) is no shift from another
                if (previousHomeId != 0 && homeId != previousHomeId) {
                    observer.onFamilyShift(homeId, name);
                }
            }

            @Override
            public void onFamilyListChanged() {
            }

            @Override
            public void onFamilyRemoved(String name) {
            }
        };
        if (shiftObservers.putIfAbsent(observer, exObserver) == null) {
            registerFamilyChangeObserver(exObserver);
        }
    }

    public void unregisterFamilyChangeObserver(OnFamilyChangeObserver observer) {
        OnFamilyChangeExObserver exObserver = shiftObservers.remove(observer);
        if (exObserver != null) {
            unregisterFamilyChangeObserver(exObserver);
        }
    }

    /** Makes a home the current one, under the name the resident's house list calls. */
    public void switchCurrentHome(long homeId, String name) {
        setCurrentHome(homeId, name);
    }

    /** The current home's detail as the home SDK keeps it. */
    public HomeBean getCurrentHomeBean() {
        return TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId());
    }

    /** The current home's name, null while none is known. */
    public String getCurrentHomeName() {
        HomeBean home = getCurrentHomeBean();
        return home != null ? home.getName() : null;
    }

    private final Map<Long, FamilyExtraInfoBean> extraInfoCache = new ConcurrentHashMap<>();

    /** The homes' extra information by home id, as far as it has been fetched (the home extra cache). */
    public Map<Long, FamilyExtraInfoBean> getFamilyExtraInfoMap() {
        return extraInfoCache;
    }
}
