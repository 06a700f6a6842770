/*
 * Parses the device's JSON payload into an HDpResponse as soon as a listener is attached, and
 * hands it to the inherited dispatcher.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;

public class DpResponseHandler extends DpResponseDispatcher {

    public DpResponseHandler(ResponseParams params) {
        super(params);
    }

    @Override
    public void setListener(ParseCallback listener) {
        // The listener is stored before dispatching because dispatch happens right away in this
        // call.
        this.listener = listener;
        HDpResponse response = JSONObject.parseObject(this.device.payload, HDpResponse.class);
        if (response != null) {
            this.dispatchResponse(response);
        } else {
            // A payload that parses to null is still dispatched, as null.
            this.dispatchResponse((HDpResponse)null);
        }

    }
}
