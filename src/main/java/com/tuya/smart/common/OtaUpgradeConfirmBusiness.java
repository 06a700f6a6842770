/*
 * Sends the OTA upgrade-confirm request for a gateway, optionally naming one device, and then
 * reports an upgrade event through the log plugin if one is registered. Each request carries a
 * fresh ct id.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.log.ITuyaLogPlugin;

import java.util.HashMap;

public class OtaUpgradeConfirmBusiness extends Business {

    public final void confirmUpgrade(String str, String str2, Business.ResultListener<Boolean> resultListener) {
        int type;
        ApiParams mMapParams = new ApiParams("s.m.upgrade.confirm", "3.0");
        mMapParams.setSessionRequire(true);
        mMapParams.putPostData("gwId", (Object) str);
        // A non-empty device id is posted and sets firmware type 9; a null or empty id is left out
        // and uses 0.
        if (!TextUtils.isEmpty(str2)) {
            type = 9;
            mMapParams.putPostData("devId", (Object) str2);
        } else {
            type = 0;
        }
        mMapParams.setCtId(buildCtId(this));
        mMapParams.setBizDM("device_ota");
        asyncRequest(mMapParams, Boolean.class, resultListener);

        // The event is reported once asyncRequest returns, regardless of the response, with the
        // gateway id as devId and a fixed version of "v2".
        reportUpgradeEvent(str, type, "v2");
    }

    public final String buildCtId(Object targert) {
        String str = targert.getClass().getName();
        // The input is the class name, '@', the hex hash code, '@' and the current millis, hashed
        // with MD5 and encoded as Base64, so repeated calls differ by time.
        return MD5Util.md5AsBase64(str + '@' + Integer.toHexString(targert.hashCode()) + '@' + System.currentTimeMillis());
    }

    /**
     * 上报升级日志
     *
     * @param devId        网关id
     * @param firmwareType 升级类型，单设备还是网关升级
     * @param apiVersion   接口版本
     */
    public final void reportUpgradeEvent(String devId, int firmwareType, String apiVersion) {
        ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
        if (logPlugin != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("devId", devId);
            params.put("firmwareType", firmwareType);
            params.put("apiVersion", apiVersion);
            logPlugin.event("95ea1e3d91c087ed372f8019289447b7", params);
        }
    }

}
