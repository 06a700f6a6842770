/*
 * Implements the home manager by building API requests for creating, joining, fetching and listing
 * homes. Each request goes out asynchronously through the Business client held by a
 * ModelWithResources, with a dedicated listener that turns the response into callback results.
 * Home change listeners are kept in the shared HomeSession rather than in this presenter, so every
 * presenter registers into the same list.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeManagerPresenter extends BasePresenter implements ITuyaHomeManager {
    /**
     * Built from the application context and the presenter's handler; every request method casts
     * it back to ModelWithResources to reach its Business client.
     */
    public final MarkerInterfaceB homeApi = new ModelWithResources(TuyaSdk.getApplication(), this.mHandler);

    @Override // com.tuya.smart.home.sdk.api.ITuyaHomeManager
    public void createHome(String homeName, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callbackHost) {
        MarkerInterfaceB markerInterfaceB = this.homeApi;
        ModelWithResources model = (ModelWithResources) markerInterfaceB;
        // throw null raises a NullPointerException, so a missing model or client fails right away
        // instead of dropping the request.
        if (model == null) {
            throw null;
        }
        // The HomeBean is kept only for the bind listener and for reading fields back into the
        // request; the server gets the raw room name list, not these RoomBean objects.
        HomeBean homeBean = new HomeBean();
        homeBean.setName(homeName);
        homeBean.setGeoName(geoName);
        homeBean.setLat(lat);
        homeBean.setLon(lon);
        CopyOnWriteArrayList<RoomBean> arrayList = new CopyOnWriteArrayList<>();
        for (String room : rooms) {
            RoomBean roomBean = new RoomBean();
            roomBean.setName(room);
            arrayList.add(roomBean);
        }
        homeBean.setRooms(arrayList);
        Business business = model.resources;
        // The listener gets the locally built home so it can be combined with the server's
        // response.
        HomeBindCallback resultListener = new HomeBindCallback(model, callbackHost, homeBean);
        if (business == null) {
            throw null;
        }
        TuyaApiParams apiParams = new ApiParams("tuya.m.location.add", "2.0");
        apiParams.putPostData("name", homeBean.getName());
        // A coordinate of exactly 0.0 is treated as unset and left out: lat 0.0 with lon 120.5
        // posts only lon.
        if (homeBean.getLat() != 0.0d) {
            apiParams.putPostData("lat", Double.valueOf(homeBean.getLat()));
        }
        if (homeBean.getLon() != 0.0d) {
            apiParams.putPostData("lon", Double.valueOf(homeBean.getLon()));
        }
        apiParams.putPostData("rooms", rooms);
        // geoName is posted only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(homeBean.getGeoName())) {
            apiParams.putPostData("geoName", homeBean.getGeoName());
        }
        business.asyncRequest(apiParams, HomeResponseBean.class, resultListener);
    }

    @Override // com.tuya.smart.home.sdk.api.ITuyaHomeManager
    public void joinHomeByInviteCode(String inviteCode, IResultCallback callback) {
        MarkerInterfaceB markerInterfaceB = this.homeApi;
        ModelWithResources model = (ModelWithResources) markerInterfaceB;
        Business business = model.resources;
        ResultCallbackAdapter resultListener = new ResultCallbackAdapter(model, callback);
        if (business == null) {
            throw null;
        }
        TuyaApiParams apiParams = new ApiParams("tuya.m.group.invitation.member.add", "1.0");
        // Joining by invite code needs a logged-in session.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("invitationCode", inviteCode);
        business.asyncRequest(apiParams, Boolean.class, resultListener);
    }

    @Override // com.tuya.smart.home.sdk.api.ITuyaHomeManager
    public void queryHomeInfo(long homeId, ITuyaHomeResultCallback callback) {
        MarkerInterfaceB markerInterfaceB = this.homeApi;
        ModelWithResources model = (ModelWithResources) markerInterfaceB;
        Business business = model.resources;
        HomeBeanResultListener resultListener = new HomeBeanResultListener(model, callback);
        if (business == null) {
            throw null;
        }
        TuyaApiParams apiParams = new ApiParams("tuya.m.location.get", "3.1");
        apiParams.putPostData("gid", Long.valueOf(homeId));
        business.asyncRequest(apiParams, HomeResponseBean.class, resultListener);
    }

    @Override // com.tuya.smart.home.sdk.api.ITuyaHomeManager
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        MarkerInterfaceB markerInterfaceB = this.homeApi;
        ModelWithResources model = (ModelWithResources) markerInterfaceB;
        Business business = model.resources;
        HomeListResultListener resultListener = new HomeListResultListener(model, callback);
        if (business == null) {
            throw null;
        }
        // The list call parses the response as an array of HomeResponseBean rather than a single
        // object.
        business.asyncArrayList(new ApiParams("tuya.m.location.list", "4.0"), HomeResponseBean.class, resultListener);
    }

    @Override // com.tuya.smart.home.sdk.api.ITuyaHomeManager
    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        HomeSession session = HomeSession.getInstance();
        // The session is loaded before its listener list is checked, so a registration made before
        // the first load is not lost.
        session.ensureLoaded();
        if (!(listener == null || session.homeChangeListeners == null)) {
            // A listener already present is not added twice.
            if (!session.homeChangeListeners.contains(listener)) {
                session.homeChangeListeners.add(listener);
            }
        }
    }

    @Override // com.tuya.smart.home.sdk.api.ITuyaHomeManager
    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        HomeSession session = HomeSession.getInstance();
        // Unregistering does not load the session first; when the list is null or empty there is
        // nothing to remove and the call does nothing.
        if (listener != null && session.homeChangeListeners != null && !session.homeChangeListeners.isEmpty()) {
            session.homeChangeListeners.remove(listener);
        }
    }
}
