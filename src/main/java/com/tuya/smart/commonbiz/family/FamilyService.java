package com.tuya.smart.commonbiz.family;

import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CommunityApi2;

/**
 * The resident's current house: asked from the cloud's house list once the resident is signed in,
 * then kept: the first house of the list becomes current.
 */
public class FamilyService extends AbsFamilyService {

    private final CommunityApi2 houseApi = new CommunityApi2();
    private final List<OnFamilyChangeExObserver> observers = new CopyOnWriteArrayList<>();
    private final List<OnFamilyDetailObserver> detailObservers = new CopyOnWriteArrayList<>();
    private long currentHomeId;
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
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterFamilyChangeObserver(OnFamilyChangeExObserver observer) {
        observers.remove(observer);
    }

    private void requestCurrentFamily() {
        if (loading) {
            return;
        }
        loading = true;
        houseApi.listHouses(new Business.ResultListener<ArrayList<TuyaCommunityHomeResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<TuyaCommunityHomeResponseBean> houses, String apiName) {
                loading = false;
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TuyaCommunityHomeResponseBean> houses, String apiName) {
                loading = false;
                if (houses == null || houses.isEmpty()) {
                    return;
                }
                for (TuyaCommunityHomeResponseBean house : houses) {
                    TuyaHomeSdk.putHome(house);
                }
                shiftFamily(houses.get(0).getHomeId(), houses.get(0).getName());
            }
        });
    }

    /** The kept current home when {@code fromCache} and kept, else the cloud's details (kept anew). */
    @Override
    public void getHomeDetail(final ITuyaHomeResultCallback callback, boolean fromCache) {
        HomeBean kept = TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).getHomeBean();
        if (fromCache && kept != null) {
            callback.onSuccess(kept);
            return;
        }
        houseApi.getLocationDetail(getCurrentHomeId(), new Business.ResultListener<TuyaCommunityHomeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse response, TuyaCommunityHomeResponseBean house, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, TuyaCommunityHomeResponseBean house, String apiName) {
                callback.onSuccess(TuyaHomeSdk.putHome(house));
            }
        });
    }

    @Override
    public void shiftFamily(long homeId, String name) {
        currentHomeId = homeId;
        for (OnFamilyChangeExObserver observer : observers) {
            observer.onFamilyShift(homeId, name);
        }
        HomeBean detail = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        for (OnFamilyDetailObserver observer : detailObservers) {
            observer.onFamilyDetail(detail);
        }
    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.remove(observer);
    }

    /** The observer hears the current home's details now, if they are known, and at each shift. */
    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {
        if (observer != null && !detailObservers.contains(observer)) {
            detailObservers.add(observer);
            HomeBean detail = currentHomeId == 0 ? null : TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeBean();
            if (detail != null) {
                observer.onFamilyDetail(detail);
            }
        }
    }
}
