/*
 * Wraps another ActionCallback to handle the result of loading one home's detail data. On failure
 * it may broadcast a HomeEvent for this home and then passes the error on to the wrapped callback.
 * On success it casts the result to a list data bean and schedules a MeshNodeSyncTask on the
 * single-thread executor. The task receives this loader, so it can reach the cache model, the
 * delegate and the home id.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;

import unnamed.HomeEvent;

public class HomeDetailLoader implements ActionCallback {
    public final HomeCacheModel cacheModel;

    public final ActionCallback delegate;
    public final long homeId;

    public HomeDetailLoader(HomeCacheModel cacheModel, ActionCallback callback, long homeId) {
        this.cacheModel = cacheModel;
        this.delegate = callback;
        this.homeId = homeId;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // TextUtils.equals accepts null, so a null error code just skips the event; only
        // PERMISSION_DENIED sends the HomeEvent with this home id and 0.
        if (TextUtils.equals(errorCode, "PERMISSION_DENIED")) {
            BaseEventSender.send(new HomeEvent(homeId, 0));
        }
        if (delegate != null) {
            delegate.onFailure(errorCode, errorMessage);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the result is of any other type.
        TuyaListDataBean bean = (TuyaListDataBean) o;
        L.d("HomeCacheModel", "getHomeDetailInfo Success");
        TuyaExecutor.getInstance().executeSingleThread(new MeshNodeSyncTask(this, bean));
    }
}
