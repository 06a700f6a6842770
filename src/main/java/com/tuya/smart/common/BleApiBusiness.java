/*
 * Builds the server requests used to pair and maintain Bluetooth devices and sends each through
 * the inherited asyncRequest, which parses the response into the given result type and hands it to
 * the ResultListener. The requests cover activation, registration, auth-key fetch, PPK and
 * certificate checks, server random, batch data-point reports, hardware-info updates, server time
 * and gateway location. Methods share no state: each builds a fresh ApiParams, fills post fields
 * and sends it. Activation and registration choose the API version from isBleSignal, and that flag
 * also decides whether authKey is cut to 32 characters or hashed. Several requests read the
 * current home id from TuyaBleManager.INSTANCE as the group id.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.BLEActiveBean;
import com.tuya.sdk.ble.core.bean.BLERegisterBean;
import com.tuya.sdk.ble.core.connect.bean.AuthKeyBean;
import com.tuya.sdk.ble.core.connect.bean.SecurityRandomEncrypt;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.interior.config.bean.ConfigDevResp;

import java.util.HashMap;

public class BleApiBusiness extends Business {
    /**
     * 绑定设备
     */
    public void activeDevice(boolean isBleSignal, String devId, String authKey,String productId,  String isPVersion, String isSVersion,String mcuVer, boolean isShare, ResultListener<BLEActiveBean> listener){
        // Both branches assign api; the branch picks the API version and how authKey is encoded
        // before the shared fields are added.
        TuyaApiParams api;
        if (isBleSignal) {
            api = new ApiParams("tuya.m.device.active", "4.0");
            // authKey must be non-null here. A 40-character key is sent as its first 32
            // characters, and shorter keys are sent unchanged.
            if (authKey.length() > 32) {
                authKey = authKey.substring(0, 32);
            }
            api.putPostData("isShare", isShare);
            // options is always posted on this path. It is an empty string when mcuVer is null or
            // empty, otherwise a one-key JSON object, e.g. mcuVer "1.0.2" gives
            // {"mcuVer":"1.0.2"}.
            String str = "";
            if (!TextUtils.isEmpty(mcuVer)) {
                HashMap map = new HashMap();
                map.put("mcuVer", mcuVer);
                str = JSON.toJSONString(map);
            }
            api.putPostData("options", str);
        } else {
            // This path posts neither isShare nor options, and it sends the
            // MD5Util.md5AsBase64For16 result instead of the raw key.
            api = new ApiParams("tuya.m.device.active", "2.0");
            authKey = MD5Util.md5AsBase64For16(authKey);;
        }
        // The home id is read at call time, so the request goes to whatever home TuyaBleManager
        // holds then.
        api.setGid(TuyaBleManager.INSTANCE.getHomeId());
        api.setSessionRequire(true);
        api.putPostData("devId", devId);
        api.putPostData("encryptedAuthKey", authKey);
        api.putPostData("productKey", productId);
        api.putPostData("pv", isPVersion);
        api.putPostData("sv", isSVersion);
        api.putPostData("ability", 5);
        api.putPostData("timeZone", TyCommonUtil.getTimeZone());
        api.putPostData("bindUser", Boolean.TRUE);
        asyncRequest(api, BLEActiveBean.class, listener);
    }


    /**
     * 批量查询设备绑定状态
     */
    public void requestDeviceListToken(String uuid, ResultListener<ConfigDevResp> listener){
        // The uuid argument is posted as the token field; the response is parsed as ConfigDevResp.
        TuyaApiParams api = new ApiParams("tuya.m.device.list.token", "3.0");
        api.setSessionRequire(true);
        api.putPostData("token", uuid);
        asyncRequest(api, ConfigDevResp.class, listener);
    }

    /**
     * 获取产品授权码
     */
    public void requestAuthKey(String id, ResultListener<AuthKeyBean> listener) {
        TuyaApiParams api = new ApiParams("tuya.m.device.auth.key.get", "1.0");
        api.setSessionRequire(true);
        api.setGid(TuyaBleManager.INSTANCE.getHomeId());
        // The id argument is posted under the uuid key.
        api.putPostData("uuid", id);
        asyncRequest(api, AuthKeyBean.class, listener);
    }

    /**
     * 蓝牙设备校验PPK
     */
    public void validatePpk(String ppk, String remoteRandomEncryptCode, String encryptedRandom,
                                            ResultListener<Boolean> listener){
        TuyaApiParams api = new ApiParams("tuya.device.sec.devcert.ppk.validate", "1.0");
        api.setSessionRequire(true);
        // The ppk goes in the uuid field; the listener receives the server's Boolean verdict.
        api.putPostData("uuid", ppk);
        api.putPostData("random", remoteRandomEncryptCode);
        api.putPostData("encryptedRandom", encryptedRandom);
        asyncRequest(api, Boolean.class, listener);
    }

    /**
     * 蓝牙设备批量上报DPS
     */
    public void reportBatchDps(String devId, String gatewayId, String dps, ResultListener<Boolean> listener){
        L.d("Business", "bleBatchDpsReport() called with: gwId = [" + devId + "], devId = [" + gatewayId + "], dps = [" + dps + "], listener = [" + listener + "]");
        TuyaApiParams apiParams = new ApiParams( "tuya.m.device.dp.batchreport", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", gatewayId);
        apiParams.putPostData("gwId", devId);
        // dps is posted as the caller's string without parsing or validation.
        apiParams.putPostData("batchDps", dps);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 蓝牙批量配网绑定
     */
    public void registerDevice(boolean isBleSignal, String uuid, String authKey, String productId, String macAddress, ResultListener<BLERegisterBean> listener) {
        TuyaApiParams api;
        // Uses the same key rule as activeDevice: the newer version truncates to 32 characters and
        // the older one hashes.
        if (isBleSignal) {
            api = new ApiParams( "tuya.m.device.register", "2.0");
            if (authKey.length() > 32) {
                authKey = authKey.substring(0, 32);
            }
        } else {
            api = new ApiParams( "tuya.m.device.register", "1.0");
            authKey = MD5Util.md5AsBase64For16(authKey);
        }
        api.setGid(TuyaBleManager.INSTANCE.getHomeId());
        api.putPostData("uuid", uuid);
        api.putPostData("encryptedAuthKey", authKey);
        api.putPostData("productKey", productId);
        api.putPostData("mac", macAddress);
        api.putPostData("ability", 5);
        asyncRequest(api, BLERegisterBean.class, listener);
    }

    /**
     * 获取服务器加密随机数
     */
    public void requestRandomEncrypt(String properId, ResultListener<SecurityRandomEncrypt> listener){
        TuyaApiParams api = new ApiParams("tuya.device.sec.random.encrypt", "1.0");
        api.setSessionRequire(true);
        api.putPostData("random", properId);
        asyncRequest(api, SecurityRandomEncrypt.class, listener);
    }

    /**
     * 更新设备硬件信息
     */
    public void updateDevice(String devId, String pv, String sv, String versionBean, ResultListener<Boolean> listener){
        TuyaApiParams api = new ApiParams("tuya.m.device.update", "1.0");
        api.setSessionRequire(true);
        api.putPostData("devId", devId);
        // pv is posted as softVer and sv as protocolVer.
        api.putPostData("softVer", pv);
        api.putPostData("protocolVer", sv);
        // mcuVer is left out entirely when versionBean is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(versionBean)) {
            api.putPostData("mcuVer", versionBean);
        }
        asyncRequest(api, Boolean.class, listener);
    }

    /**
     * 获取服务器时间
     * */
    public void getServerTime(ResultListener<Long> listener){
        TuyaApiParams api = new ApiParams("atop.public.gettime", "1.0");
        // Needs no user session, unlike the other requests here.
        api.setSessionRequire(false);
        // The extra "time" argument names the response key whose value is parsed as the Long
        // result.
        asyncRequest(api, Long.class, "time", listener);
    }

    public void updateLocation(String gatewayId) {
        TuyaApiParams api = new ApiParams("s.m.gw.location.update", "1.0");
        api.setSessionRequire(true);
        api.putPostData("gwId", gatewayId);
        // No listener is passed, so neither success nor failure reaches any caller.
        asyncRequest(api);
    }

    /**
     * 校验设备证书
     */
    public void validateDevCert(String devBleCert, String userSelfDevId, ResultListener<String> listener) {
        TuyaApiParams api = new ApiParams("tuya.device.sec.devcert.validate", "1.0");
        api.setSessionRequire(true);
        // userSelfDevId is posted as uuid and devBleCert as devCert.
        api.putPostData("uuid", userSelfDevId);
        api.putPostData("devCert", devBleCert);
        asyncRequest(api, String.class, listener);
    }

    /**
     * Traces in the log the device a pairing has fetched (its id); it sends nothing.
     */
    public void logTrace(String devId) {
        L.d("Business", "logTrace() called with: devId = [" + devId + "]");
    }
}
