package com.tuya.smart.statapi;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

/** The statistics API's name for the SDK's handler that shapes an event's records before they are sent. */
public interface TemporaryCallBack extends ITemporaryCallBack {
}
