/*
 * Routes one local data-point response to the DpListenerWrapper held in listener, choosing the
 * error, group, own-device or sub-device callback from the response's ctype and cid. Nothing is
 * delivered while listener is null.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;

public class DpResponseDispatcher {
    public final ResponseParams device;
    public ParseCallback listener;

    public DpResponseDispatcher(ResponseParams device) {
        this.device = device;
    }

    public void setListener(ParseCallback listener) {
        throw null;
    }

    public void dispatchResponse(HDpResponse response) {
        if (listener != null) {
            // The listener is cast, so any ParseCallback other than DpListenerWrapper throws
            // ClassCastException here.
            DpListenerWrapper wrapper = (DpListenerWrapper) listener;
            if (response == null) {
                // A null response is reported as an error, with the same text passed as both
                // message arguments.
                wrapper.dpListener.onLocalDpReceivedError(wrapper.device.getDevId(), "result data is null", "result data is null");
            } else if (response.getCtype() == 2) {
                String groupId = response.getMbid();
                if (!TextUtils.isEmpty(groupId)) {
                    wrapper.dpListener.onLocalDpZigbeeGroupReceivedSuccess(wrapper.device.getDevId(), groupId, response.getDps());
                }
            } else if (TextUtils.equals(response.getCid(), wrapper.device.getDevId()) || TextUtils.isEmpty(response.getCid())) {
                wrapper.dpListener.onLocalDpReceivedSuccess(wrapper.device.getDevId(), response.getDps(), response.getT());
            } else {
                wrapper.dpListener.onLocalDpSubDeviceReceivedSuccess(wrapper.device.getDevId(), response.getCid(), response.getCtype(), response.getDps(), response.getT());
            }
        }
    }
}
