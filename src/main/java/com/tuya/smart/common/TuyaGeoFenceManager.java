/*
 * Sends two session-bound async API requests for geofences through a BlueMeshBusiness.
 * batchRegisterGeoFenceFromRemote queries the fence list and hands it, or its error message, to
 * the caller's listener. report posts a fence id with an action and only logs whether the request
 * succeeded; the caller gets no result.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaGeoFence;
import com.tuya.smart.sdk.api.OnTuyaGeoFencesListener;
import com.tuya.smart.sdk.bean.TuyaGeoFence;

import java.util.ArrayList;

public class TuyaGeoFenceManager implements ITuyaGeoFence {


    public static volatile TuyaGeoFenceManager instance;


    @Override
    public void batchRegisterGeoFenceFromRemote(final OnTuyaGeoFencesListener listener) {
        Business business = new BlueMeshBusiness();
        Business.ResultListener<ArrayList<TuyaGeoFence>> resultListener = new Business.ResultListener<ArrayList<TuyaGeoFence>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaGeoFence> arrayList, String apiName) {
                L.d("GeoFence", bizResponse.getErrorCode() + " " + bizResponse.getErrorMsg());
                // The listener gets only the error message; the error code appears only in the
                // log. A null listener is skipped.
                if (listener != null) {
                    listener.onError(bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaGeoFence> arrayList, String apiName) {
                L.d("GeoFence", bizResponse.getResult());
                if (listener != null) {
                    // A null list from the server is replaced by an empty one, so the listener
                    // never receives null.
                    listener.onSuccess(arrayList != null ? arrayList : new ArrayList<TuyaGeoFence>());
                }
            }
        };
        TuyaApiParams apiParams = new ApiParams("tuya.m.linkage.fence.query", "1.0");
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as a list of TuyaGeoFence and calls resultListener
        // later, so this method returns before the result is known.
        business.asyncArrayList(apiParams, TuyaGeoFence.class, resultListener);
    }




    @Override
    public void report(String fenceId, String action) {
        Business business = new BlueMeshBusiness();
        // A null or empty fenceId ends the call with no request and no log.
        if (TextUtils.isEmpty(fenceId)) {
            return;
        }
        Business.ResultListener<Boolean> resultListener = new Business.ResultListener<Boolean>() {


            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                L.d("GeoFence", fenceId + " " + action + " report onFailure");
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                L.d("GeoFence", fenceId + " " +  action + " report onSuccess");
            }
        };
        TuyaApiParams apiParams = new ApiParams("tuya.m.linkage.pass.fence.report", "1.0");
        apiParams.setSessionRequire(true);
        // The post body carries exactly these two fields; action is not checked, unlike fenceId.
        apiParams.putPostData("fenceId", fenceId);
        apiParams.putPostData("action", action);
        business.asyncRequest(apiParams, Boolean.class, resultListener);
    }


}
