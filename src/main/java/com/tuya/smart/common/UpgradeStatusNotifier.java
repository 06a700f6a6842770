/*
 * Runnable that tells each device MQTT listener about an upgrade status change. It builds an
 * UpgradeStatusEvent from the chosen device id and the status mapped through UpgradeStatusEnum.to.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;

import java.util.List;

import unnamed.UpgradeStatusEvent;

public class UpgradeStatusNotifier implements Runnable {

    public final String devId;

    public final JSONObject jsonObject;

    public final List listeners;

    public final int status;

    public UpgradeStatusNotifier(DeviceListenerHost tuyaProtocolDispatchImpl, String str, JSONObject jSONObject, List list, int i) {
        this.devId = str;
        this.jsonObject = jSONObject;
        this.listeners = list;
        this.status = i;
    }

    @Override
    public void run() {
        // The JSON devId wins when it is non-empty and differs from the constructor's devId; a
        // missing or empty one keeps the constructor's value.
        String str = this.devId;
        if (!TextUtils.isEmpty(this.jsonObject.getString("devId")) && (TextUtils.equals(this.devId, this.jsonObject.getString("devId")) ^ true)) {
            str = this.jsonObject.getString("devId");
        }
        List list = this.listeners;
        // A null or empty listener list sends nothing; otherwise each listener receives its own
        // new event instance.
        if (list != null && !list.isEmpty()) {
            for (IDeviceMqttProtocolListener onResult : (List<IDeviceMqttProtocolListener>) this.listeners) {
                onResult.onResult(new UpgradeStatusEvent(str, ITuyaDeviceUpgradeStatusCallback.UpgradeStatusEnum.to(this.status)));
            }
        }
    }
}
