/*
 * Handles the server's reply to a home update. On success it writes the name, coordinates and
 * location name it was built with onto the cached HomeBean for the group, tells the result
 * callback, then broadcasts a HomeEvent. On failure only the callback hears of it, with the
 * response's error code and message, and no home data is touched.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.HomeEvent;

public class HomeUpdateListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final String homeName;
    public final double longitude;
    public final double latitude;
    public final String geoName;
    public final GroupManager context;

    public HomeUpdateListener(final GroupManager context, IResultCallback c, String homeName, double longitude, double latitude, String geoName) {
        this.context = context;
        this.callback = c;
        this.homeName = homeName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.geoName = geoName;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        IHomeCacheManager homeCache = TuyaHomeRelationCacheManager.getInstance();
        HomeBean oldHomeBean = ((TuyaHomeRelationCacheManager) homeCache).getHomeBean(context.groupId);
        if (oldHomeBean == null) {
            oldHomeBean = new HomeBean();
        }
        oldHomeBean.setName(homeName);
        // A coordinate of exactly 0 is treated as not given, so passing longitude 0.0 keeps the
        // existing longitude. The name and location name are always overwritten.
        if (0d != longitude) {
            oldHomeBean.setLon(longitude);
        }
        if (0d != latitude) {
            oldHomeBean.setLat(latitude);
        }
        oldHomeBean.setGeoName(geoName);
        if (callback != null) {
            callback.onSuccess();
        }

        // The event carries the group id and the new name. It is sent after the callback, and it
        // is sent whether or not a callback exists.
        BaseEventSender.send(new HomeEvent(context.groupId, homeName, 2));

    }
}
