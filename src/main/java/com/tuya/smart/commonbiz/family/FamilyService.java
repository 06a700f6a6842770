package com.tuya.smart.commonbiz.family;

import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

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
                    HomeBean homeBean = new HomeBean();
                    homeBean.setHomeId(house.getHomeId());
                    homeBean.setName(house.getName());
                    homeBean.setGuestHouse(house.isGuestHouse());
                    homeBean.setProjectId(house.getProjectId());
                    homeBean.setSpaceTreeId(house.getHouseId());
                    TuyaHomeSdk.putHomeBean(homeBean);
                }
                shiftFamily(houses.get(0).getHomeId(), houses.get(0).getName());
            }
        });
    }

    private void shiftFamily(long homeId, String name) {
        currentHomeId = homeId;
        for (OnFamilyChangeExObserver observer : observers) {
            observer.onFamilyShift(homeId, name);
        }
    }
}
