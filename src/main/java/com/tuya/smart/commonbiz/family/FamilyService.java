/*
 * Keeps the id of the resident's current house and tells three observer lists when it moves. A
 * zero id means no house is known, so getCurrentHomeId starts the house-list request. That
 * request's answer is stored in the home and community SDKs by keepHomes before shiftFamily sets
 * the id and notifies, so observers that read the house bean back find it. refreshCurrentHome,
 * setCurrentHome and handleDeniedHome all reach the same shiftFamily or request path.
 */
package com.tuya.smart.commonbiz.family;

import android.os.Handler;
import android.os.Looper;

import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BeanConverter;
import unnamed.CommunityApi2;

/**
 * The resident's current house: asked from the cloud's house list once the resident is signed in,
 * then kept: the first house of the list becomes current.
 */
public class FamilyService extends AbsFamilyService {

    /**
     * The first load and refreshCurrentHome both ask the house list through this one client, and
     * handleDeniedHome deletes through it.
     */
    private final CommunityApi2 houseApi = new CommunityApi2();
    /**
     * Copy-on-write lists let an observer unregister itself while a shift is being delivered
     * without breaking the loop; each list holds one kind of observer.
     */
    private final List<OnFamilyChangeExObserver> observers = new CopyOnWriteArrayList<>();
    private final List<OnFamilyDetailExObserver> detailExObservers = new CopyOnWriteArrayList<>();
    private final List<OnFamilyDetailObserver> detailObservers = new CopyOnWriteArrayList<>();
    /**
     * Zero stands for no current house: getCurrentHomeId and registerFamilyDetailObserver test for
     * it, and handleDeniedHome sets it back to zero.
     */
    private long currentHomeId;
    /**
     * Set while requestCurrentFamily's list request is out, so repeated getCurrentHomeId calls
     * during the wait start only one request; both of its callbacks clear it.
     */
    private boolean loading;

    /** While no house is known, each call asks the house list again; observers hear the shift. */
    @Override
    public long getCurrentHomeId() {
        if (currentHomeId == 0) {
            requestCurrentFamily();
        }
        return currentHomeId;
    }

    @Override
    public void registerFamilyChangeObserver(OnFamilyChangeExObserver observer) {
        // Null and an observer already present are ignored, so registering twice still gives one
        // notification per shift.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailExObserver observer) {
        if (observer != null && !detailExObservers.contains(observer)) {
            detailExObservers.add(observer);
        }
    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailExObserver observer) {
        detailExObservers.remove(observer);
    }

    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {
        if (observer != null && !detailObservers.contains(observer)) {
            detailObservers.add(observer);
            // A house bean is looked up only once a house is current; with the id at zero the new
            // observer just waits for the first shift.
            HomeBean detail = currentHomeId == 0 ? null : TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeBean();
            if (detail != null) {
                // after the registering caller is done, as a house loaded later would come
                new Handler(Looper.getMainLooper()).post(() -> observer.onFamilyDetail(detail));
            }
        }
    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.remove(observer);
    }

    private void requestCurrentFamily() {
        // Returns at once if a request is already out; refreshCurrentHome does not use this flag.
        if (loading) {
            return;
        }
        loading = true;
        houseApi.listHouses(new Business.ResultListener<ArrayList<TuyaCommunityHomeResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<TuyaCommunityHomeResponseBean> houses, String apiName) {
                // Cleared on failure too, so the next getCurrentHomeId call retries while the id
                // stays zero.
                loading = false;
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TuyaCommunityHomeResponseBean> houses, String apiName) {
                loading = false;
                // A null or empty list leaves the id at zero, so each later getCurrentHomeId asks
                // for the list again.
                if (houses == null || houses.isEmpty()) {
                    return;
                }
                // Stored before the shift, because shiftFamily and the line below read each house
                // back from the home SDK by its id.
                keepHomes(houses);
                shiftFamily(houses.get(0).getHomeId(), houses.get(0).getName());
                // Read after shiftFamily, so this is the bean of houses.get(0), the house just
                // made current.
                HomeBean current = TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeBean();
                for (OnFamilyDetailExObserver observer : detailExObservers) {
                    observer.onHomeUpdated(current);
                }
            }
        });
    }

    /** The home SDK keeps each house of the list, with its community and how far the move-in has got. */
    private static void keepHomes(List<TuyaCommunityHomeResponseBean> houses) {
        for (TuyaCommunityHomeResponseBean house : houses) {
            HomeBean homeBean = new HomeBean();
            homeBean.setHomeId(house.getHomeId());
            homeBean.setName(house.getName());
            homeBean.setGuestHouse(house.isGuestHouse());
            homeBean.setProjectId(house.getProjectId());
            homeBean.setSpaceTreeId(house.getHouseId());
            homeBean.setAuditStatus(house.getAuditStatus());
            homeBean.setHomeStatus(house.getDealStatus());
            homeBean.setRole(house.getRole());
            homeBean.setCommunityId(house.getCommunityId());
            homeBean.setCommunityName(house.getCommunityName());
            homeBean.setHouseName(house.getHouseName());
            homeBean.setHouseAddress(house.getHouseAddress());
            homeBean.setUserTypeName(house.getUserTypeName());
            homeBean.setGeoName(house.getGeoName());
            homeBean.setLat(house.getLatitude());
            homeBean.setLon(house.getLongitude());
            TuyaHomeSdk.putHomeBean(homeBean);
            TuyaCommunitySDK.putHouseBean(house.getHomeId(), TuyaCommunitySDK.toHouseBean(BeanConverter.convertHomeBean(homeBean)));
        }
    }

    /** Asks the house list again; the callback gets the current house as it is now. */
    @Override
    public void refreshCurrentHome(final ITuyaHomeResultCallback callback, boolean notifyObservers) {
        // There is no loading guard here, so this request can run alongside one from
        // requestCurrentFamily, and each answer stores the list again.
        houseApi.listHouses(new Business.ResultListener<ArrayList<TuyaCommunityHomeResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<TuyaCommunityHomeResponseBean> houses, String apiName) {
                // The callback is used without a null check; its onError gets the response's error
                // code and message.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TuyaCommunityHomeResponseBean> houses, String apiName) {
                if (houses != null) {
                    keepHomes(houses);
                }
                // For example, with the id at zero, a list of two houses and notifyObservers true,
                // observers hear the first house's shift twice: once here and once below.
                if (currentHomeId == 0 && houses != null && !houses.isEmpty()) {
                    // no house was current yet: the first one becomes it, as when the list first comes
                    shiftFamily(houses.get(0).getHomeId(), houses.get(0).getName());
                }
                // current is read back by currentHomeId; if the SDK has no bean for it, no shift
                // is sent and onSuccess gets null.
                HomeBean current = TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeBean();
                if (notifyObservers && current != null) {
                    shiftFamily(current.getHomeId(), current.getName());
                }
                callback.onSuccess(current);
            }
        });
    }

    @Override
    public void setCurrentHome(long homeId, String name) {
        // homeId is not checked against the resident's list; observers hear the shift at once, on
        // the caller's thread.
        shiftFamily(homeId, name);
    }

    /** Deletes the house from the resident's list; the current house is asked for again if it was this one. */
    @Override
    public void handleDeniedHome(String projectId, long homeId, final IResultCallback callback) {
        houseApi.deleteHouse(projectId, homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                TuyaHomeSdk.removeHomeBean(homeId);
                // Only when the deleted house was current does the id return to zero and the list
                // get asked again; if a request is already out, requestCurrentFamily returns and
                // that earlier answer picks the new house.
                if (homeId == currentHomeId) {
                    currentHomeId = 0;
                    requestCurrentFamily();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The id is set before notifying, so an observer that calls getCurrentHomeId inside
     * onFamilyShift gets the new house and starts no request.
     */
    private void shiftFamily(long homeId, String name) {
        currentHomeId = homeId;
        for (OnFamilyChangeExObserver observer : observers) {
            observer.onFamilyShift(homeId, name);
        }
        // Detail observers get the home SDK's bean for the new id, read once and shared by all of
        // them; detail-ex observers are told only after a list load.
        HomeBean detail = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        for (OnFamilyDetailObserver observer : detailObservers) {
            observer.onFamilyDetail(detail);
        }
    }
}
