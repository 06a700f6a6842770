/*
 * Checks data points reported over BLE against the device schema, merges them into a pending
 * response and the device's in-memory dps, then uploads them to the cloud and/or posts them to a
 * handler. bindDevice must run first: updateDpStatus stops early while virtualDevId is empty or no
 * device bean is found for it. A dp that fails validation aborts the whole batch, while a dp with
 * no schema entry is only skipped. Uploads that fail are turned into timestamped batches and saved
 * in dpCacheStore.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.BitmapSchemaBean;
import com.tuya.smart.android.device.bean.EnumSchemaBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.StringSchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.android.device.enums.ModeEnum;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.utils.SchemaMapper;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DpsCache {
    private static final String TAG_BLE_DEVICE_DP = "tyble_DpsCache";

    /**
     * Sends the dp report requests made by uploadToServer.
     */
    public BleApiBusiness business = new BleApiBusiness();
    /**
     * Receives message 300 carrying the validated dps as JSON when updateDpStatus runs with a type
     * other than 1 or 3.
     */
    public Handler handler;
    public DeviceBean deviceBean;
    public String virtualDevId;
    public String ownerId;
    /**
     * Collects the dps across calls to updateDpStatus, keeping at most one entry per dp id; it is
     * created on first use with type 0x04.
     */
    public BLEDpResponseBean pendingResponse = null;
    /**
     * Holds the reports whose upload failed; bindDevice keys it by the virtual device id and the
     * owner id.
     */
    public DeviceInfo dpCacheStore = new DeviceInfo();

    public DpsCache(Handler handler) {
        this.handler = handler;
    }

    public final void logStatus(String status) {
        BleLogWriter.instance.writeBleLog(ownerId, status);
    }

    /**
     * Stores both ids on this instance and in the cache store, and looks up the device bean;
     * updateDpStatus looks the bean up again on each call.
     */
    public void bindDevice(String ownerId, String virtualDevId) {
        this.virtualDevId = virtualDevId;
        this.ownerId = ownerId;
        deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(virtualDevId);
        dpCacheStore.cacheKey = virtualDevId;
        dpCacheStore.deviceId = ownerId;
    }

    /**
     * Posts the dps JSON for the virtual device; a dpsTime of 0 leaves out the dpsTime field and
     * lets the server use its own time.
     */
    public final void uploadToServer(final int dpsTime, String jsonString) {
        TuyaApiParams params = new ApiParams("tuya.m.device.dp.report", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", virtualDevId);
        params.putPostData("dps", jsonString);
        if (dpsTime != 0) {
            params.putPostData("dpsTime", dpsTime);
        }
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String apiName) {
                L.d(TAG_BLE_DEVICE_DP, "bleDeviceDpReport  onFailure:" + businessResponse.getErrorCode() + "  " + businessResponse.getErrorMsg());
                logStatus("[dps]upload to server:error = " + businessResponse.getErrorMsg());
                // keep the dps locally so they can be reported later; without a time the current one is used
                DataParseBean.BatchDps batchDps = new DataParseBean.BatchDps();
                // dpsTime is in seconds, so the current time is divided down from milliseconds to
                // match.
                batchDps.setDpsTime(String.valueOf(dpsTime == 0 ? System.currentTimeMillis() / 1000L : dpsTime));
                batchDps.setDps(jsonString);
                L.d("tyble_ChannelData", "saveDpsToCache: batchDps = " + batchDps);
                ArrayList<DataParseBean.BatchDps> batchDpsList = new ArrayList<>();
                batchDpsList.add(batchDps);
                dpCacheStore.saveToCache(batchDpsList);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                L.d(TAG_BLE_DEVICE_DP, "bleDeviceDpReport  onSuccess " + result);
                logStatus("[dps]upload to server:" + result);
            }
        });
    }

    /**
     * Processing stops at the first dp that fails its check, so dps later in the list are not
     * handled, while those before it stay in pendingResponse.
     */
    public void updateDpStatus(int type, int dpsTime, BLEDpResponseBean dpResponseBean) {
        if (dpResponseBean == null) {
            L.e(TAG_BLE_DEVICE_DP, "updateDpStatus: dpResponseBean is null");
            logStatus("updateDpStatus: dpResponseBean is null");
            return;
        }
        if (TextUtils.isEmpty(virtualDevId)) {
            L.e(TAG_BLE_DEVICE_DP, "updateDpStatus: getVirtualDevId is null");
            logStatus("updateDpStatus: getVirtualDevId is null");
            return;
        }

        deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(virtualDevId);
        if (deviceBean == null) {
            L.e(TAG_BLE_DEVICE_DP, "updateDpStatus: deviceBean get is null");
            logStatus("updateDpStatus: deviceBean get is null");

            return;
        }
        // Schema entries are keyed by the dp id as a decimal string, e.g. dp 3 is looked up as
        // "3".
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        boolean checkResult = true;

        HashMap<String, Object> dpsMap = new HashMap<>();
        HashMap<String, Object> dpsReportMap = new HashMap<>();

        List<BLEDpBean> dpList = dpResponseBean.getDpList();
        for (BLEDpBean bleDpBean : dpList) {
            int dpId = bleDpBean.getId();
            SchemaBean schemaBean = schemaMap.get(String.valueOf(dpId));
            if (schemaBean == null) {
                L.e(TAG_BLE_DEVICE_DP, "updateDpStatus: checkResult is false, dpId not contain: schemaBean is null");
                logStatus("updateDpStatus: checkResult is false, dpId not contain: schemaBean is null");
                continue;
            }

            // enum values need the schema to be resolved
            Object originValue = bleDpBean.getType() == 0x04 ? bleDpBean.getDpValueEnum(schemaBean) : bleDpBean.getDpValueExceptEnum();

            // A null value, or a schema whose mode is WR, fails the check.
            if (!TextUtils.isEmpty(String.valueOf(bleDpBean.getId())) && originValue != null && !TextUtils.equals(schemaBean.getMode(), ModeEnum.WR.getType())) {
                if (TextUtils.equals(schemaBean.getType(), DataTypeEnum.OBJ.getType())) {
                    String dpValueType = schemaBean.getSchemaType();
                    // A bool dp accepts a Boolean or the string "toggle"; anything else fails.
                    if (TextUtils.equals("bool", dpValueType)) {
                        if (originValue instanceof String && TextUtils.equals("toggle", (String) originValue)) {
                            checkResult = true;
                        } else if (originValue instanceof Boolean) {
                            checkResult = true;
                        } else {
                            checkResult = false;
                        }
                    } else if (TextUtils.equals("enum", dpValueType)) {
                        String dpValue = String.valueOf(originValue);
                        EnumSchemaBean schemaBean1 = SchemaMapper.toEnumSchema(schemaBean.getProperty());
                        // The value as text must be one of the enum's range entries, and a schema
                        // with no range fails.
                        checkResult = schemaBean1 != null && schemaBean1.getRange() != null && schemaBean1.getRange().contains(dpValue);

                    } else if (TextUtils.equals("string", dpValueType)) {
                        String dpValue = String.valueOf(originValue);
                        StringSchemaBean schemaBean1 = SchemaMapper.toStringSchema(schemaBean.getProperty());
                        // Text longer than maxlen fails; e.g. with maxlen 10, an 11-character
                        // string is rejected.
                        checkResult = dpValue.length() <= schemaBean1.getMaxlen();
                    } else if (TextUtils.equals("value", dpValueType)) {
                        int dpValue = (int) originValue;
                        ValueSchemaBean schemaBean1 = SchemaMapper.toValueSchema(schemaBean.getProperty());
                        // Both bounds are inclusive; with min 0 and max 100, the values 0 and 100
                        // pass and 101 fails.
                        checkResult = dpValue >= schemaBean1.getMin() && dpValue <= schemaBean1.getMax();
                    } else if (TextUtils.equals("bitmap", dpValueType)) {
                        BitmapSchemaBean schemaBean1 = SchemaMapper.toBitmapSchema(schemaBean.getProperty());
                        int dpValue = (int) originValue;
                        // The mask reads the int as unsigned, so the value must fit in maxlen
                        // bits: with maxlen 3 the limit is 8, 5 passes and 8 fails, and -1 becomes
                        // 4294967295 and fails.
                        checkResult = (dpValue & 0xFFFFFFFFL) < (1L << schemaBean1.getMaxlen());
                    } else {
                        checkResult = false;
                    }
                } else if (TextUtils.equals(DataTypeEnum.RAW.getType(), schemaBean.getType())) {
                    // Raw values must be hex text of even length, e.g. "0A1B" passes while "0A1"
                    // fails.
                    if (!HexUtil.checkHexString(String.valueOf(originValue)) || String.valueOf(originValue).length() % 2 == 1) {
                        checkResult = false;
                    }
                } else {
                    // Any type other than object or raw passes only if it is the file type and its
                    // text is not empty.
                    if (!TextUtils.equals(schemaBean.getType(), DataTypeEnum.FILE.getType()) || TextUtils.isEmpty(String.valueOf(originValue))) {
                        checkResult = false;
                    }
                }
            } else {
                checkResult = false;
            }

            if (!checkResult) {
                logStatus("updateDpStatus: checkResult is false, dpValue is illegal dpValue = [" + originValue + "]");
                return;
            }

            if (originValue != null) {
                dpsMap.put(String.valueOf(bleDpBean.getId()), originValue);
                dpsReportMap.put(String.valueOf(bleDpBean.getId()), originValue);
            }

            // A dp id already pending has its old entry removed and the new one added at the end,
            // so the newest value wins; an unknown id is simply added.
            if (pendingResponse == null) {
                pendingResponse = new BLEDpResponseBean();
                pendingResponse.setType(0x04);
                pendingResponse.getDpList().add(bleDpBean);
            } else {
                BLEDpBean pendingTargetBean = null;
                for (BLEDpBean targetBean : pendingResponse.getDpList()) {
                    if (targetBean.getId() == bleDpBean.getId()) {
                        pendingTargetBean = targetBean;
                        break;
                    }
                }
                if (pendingTargetBean != null) {
                    pendingResponse.getDpList().remove(pendingTargetBean);
                    pendingResponse.getDpList().add(bleDpBean);
                } else {
                    pendingResponse.getDpList().add(bleDpBean);
                }
            }

            // raw dps are reported as Base64 text
            if (bleDpBean.getType() == 0x00) {
                // Only dpsReportMap gets this Base64 text, so the handler message still carries
                // the decoded value.
                dpsReportMap.put(String.valueOf(bleDpBean.getId()), HexUtils.bytesToString(Base64.encodeBase64(bleDpBean.getData())));
            }
        }

        JSONObject jsonObject = new JSONObject(dpsMap);
        String jsonString = jsonObject.toString();
        L.d(TAG_BLE_DEVICE_DP, "jsonString:" + jsonString);
        logStatus("[dps]dpsTime = " + dpsTime + ",jsonString:" + jsonString);

        // A Wi-Fi device that is online through the cloud or the LAN gets nothing applied,
        // uploaded or posted from this BLE report, although pendingResponse has already been
        // updated.
        if (deviceBean.getProductBean().hasWifi() &&
                (deviceBean.isCloudOnline() || deviceBean.getCommunicationOnline(CommunicationEnum.LAN))) {
            L.i(TAG_BLE_DEVICE_DP, " no upload ble dps: " + " isCloudOnline = " + deviceBean.isCloudOnline()
                    + "， localOnline = " + deviceBean.getIsLocalOnline());
            return;
        }
        // An empty dpsMap serializes to "{}", e.g. when every dp was skipped for lacking a schema
        // entry.
        if (TextUtils.isEmpty(jsonString) || TextUtils.equals("{}", jsonString)) {
            L.e(TAG_BLE_DEVICE_DP, "updateDpStatus: dps is null ****************************");
            return;
        } else {

            String devId = virtualDevId;
            L.d(TAG_BLE_DEVICE_DP, "uploadToServer onDpUpdate " + jsonString + " mDevId " + " = " + devId + "，dpsTime= " + dpsTime);
            TuyaCommonUtils.postMeshDpLog(devId, jsonString, false);
            // Parsing the JSON back gives the same dps in a key-ordered map, which is used to
            // compare with the device's stored dps.
            LinkedHashMap<String, Object> jsonObject1 = JSONObject.parseObject(jsonString, new TypeReference<LinkedHashMap<String, Object>>() {});

            if (deviceBean != null) {
                Map<String, Object> dps = deviceBean.getDps();
                for (Map.Entry<String, Object> entry : jsonObject1.entrySet()) {
                    String key = entry.getKey();
                    L.d(TAG_BLE_DEVICE_DP, "oldDps:" + dps.get(key));
                    // If any key is new or has a changed value, the whole batch is copied into the
                    // device dps; if all of them match, the device dps stay as they were.
                    if (dps.get(key) == null || dps.get(key) != null &&
                           !entry.getValue().equals(dps.get(key))) {
                        dps.putAll(jsonObject1);
                        break;
                    }
                }

                if (dpsTime != 0) {
                    DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE
                            .getDeviceRespBean(devId);
                    if (deviceRespBean != null) {
                        Map<String, Long> dpsTimeMap = deviceRespBean.getDpsTime();
                        if (dpsTimeMap == null) {
                            dpsTimeMap = new HashMap<>();
                            deviceRespBean.setDpsTime(dpsTimeMap);
                        }

                        for (Map.Entry<String, Object> entry : jsonObject1.entrySet()) {
                            // The times are stored in milliseconds, e.g. a dpsTime of 120 is saved
                            // as 120000 for every dp in the batch.
                            dpsTimeMap.put(entry.getKey(), (long) dpsTime * 1000);
                        }
                    }
                }
            }

            JSONObject reportObject = new JSONObject(dpsReportMap);
            String reportJsonString = reportObject.toJSONString();

            // type 1: upload only, 2: notify only, 3: neither, otherwise both
            if (type != 3) {
                if (type == 1) {
                    uploadToServer(dpsTime, reportJsonString);
                } else if (type == 2) {
                    Message msg = handler.obtainMessage(300);
                    msg.obj = new Result(jsonString);
                    handler.sendMessage(msg);
                } else {
                    uploadToServer(dpsTime, reportJsonString);
                    Message msg = handler.obtainMessage(300);
                    msg.obj = new Result(jsonString);
                    handler.sendMessage(msg);
                }
            }
        }
    }
}
