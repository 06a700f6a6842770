/*
 * Relays the outcome of a group network call to an optional IResultCallback. On success it first
 * broadcasts a HomeEvent built from the owning GroupManager's group id and 0, then calls
 * onSuccess. On failure it passes the error code and message. A null callback is allowed on both
 * paths.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.HomeEvent;

public class DeviceCommandCallbackHandler implements Business.ResultListener  {

    public final GroupManager owner;
    public final IResultCallback callback;

    public DeviceCommandCallbackHandler(GroupManager owner, IResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
        public void onFailure(BusinessResponse bizResponse, Object responseObject, String apiName) {
            responseObject = (Boolean) responseObject;
            IResultCallback callback = this.callback;
            if (callback != null) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, Object responseObject, String apiName) {
            responseObject = (Boolean) responseObject;
            // The group id is read when the response arrives, not when the handler is built, so
            // the event carries the owner's current value.
            long groupId = owner.groupId;
            BaseEventSender.send(new HomeEvent(groupId, 0));
            IResultCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
