/*
 * Handles the result of a home update request. On success it patches the HomeBean held for the
 * holder's groupId with the new name, coordinates and geo name, notifies the callback, and then
 * broadcasts a HomeEvent. On failure it only passes the response's error code and message to the
 * callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.HomeEvent;

public class HomeUpdateListener2 implements Business.ResultListener {
    public final GroupManager homeHolder;
    public final IResultCallback callback;
    public final String homeName;
    public final double lon;
    public final double lat;
    public final String geoName;

    public HomeUpdateListener2(GroupManager homeHolder, IResultCallback callback, String homeName, double lon, double lat, String geoName) {

        this.homeHolder = homeHolder;
        this.callback = callback;
        this.homeName = homeName;
        this.lon = lon;
        this.lat = lat;
        this.geoName = geoName;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object data, String errorMessage) {
        IHomeCacheManager tuyaHomeRelationCacheManager = TuyaHomeRelationCacheManager.getInstance();
        // The bean is looked up by homeHolder.groupId; a miss falls back to a new HomeBean, so the
        // field updates below still run.
        HomeBean homeBean = ((TuyaHomeRelationCacheManager) tuyaHomeRelationCacheManager).getHomeBean(this.homeHolder.groupId);
        if (homeBean == null) {
            homeBean = new HomeBean();
        }
        if (this.homeName != null) {
            homeBean.setName(this.homeName);
        }
        // Zero counts as "not changed", so a longitude or latitude of exactly 0 is never written;
        // for example, lon=0 and lat=30.5 update only lat.
        if (this.lon != 0) {
            homeBean.setLon(this.lon);
        }
        if (this.lat != 0) {
            homeBean.setLat(this.lat);
        }
        // geoName is always overwritten, even with null.
        homeBean.setGeoName(this.geoName);
        if (this.callback != null) {
            this.callback.onSuccess();
        }

        // The event is sent only after the callback has run, and carries groupId, the requested
        // name (possibly null) and type 2.
        HomeEvent event = new HomeEvent(this.homeHolder.groupId, this.homeName, 2);
        BaseEventSender.send(event);
    }

    @Override
    public void onFailure(BusinessResponse response, Object data, String errorMessage) {
        if (this.callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
