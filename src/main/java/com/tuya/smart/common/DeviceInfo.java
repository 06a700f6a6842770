/*
 * Uploads batches of device data points to the server and keeps failed batches in MMKV under
 * cacheKey so they can be sent later. uploadToServer3 sends at most 100 entries per request and
 * calls itself again on success until the list is empty. On failure, the unsent entries go back
 * into the cache through saveToCache. uploadCachedData later reads that cache, clears it and
 * starts a new upload chain.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeviceInfo {
    public String cacheKey;
    public String deviceId;
    public BleApiBusiness uploader;

    /**
     * Every instance opens the same store name, so instances with the same cacheKey share one
     * cached set.
     */
    public MMKVManager cacheStore = new MMKVManager(TuyaSdk.getApplication(), "ble_channel_cache_data_V2");

    public DeviceInfo() {
        uploader = new BleApiBusiness();
    }

    public final void logToCache(String log) {
        BleLogWriter.instance.writeChannelLog(deviceId, log);
    }

    /**
     * Merges entries into the stored set as JSON strings, so two entries with identical JSON are
     * kept once; null or empty input changes nothing.
     */
    public synchronized void saveToCache(List<DataParseBean.BatchDps> dpsList) {
        if (dpsList == null || dpsList.size() == 0) {
            return;
        }

        HashSet<String> oldList = null;
        // A failed read is only printed and then treated like an empty set.
        try {
            oldList = (HashSet<String>) cacheStore.getStringSet(cacheKey, new HashSet<String>());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (oldList == null) {
            oldList = new HashSet<>();
        }

        for (DataParseBean.BatchDps dps : dpsList) {
            oldList.add(JSON.toJSONString(dps));
        }
        cacheStore.putStringSet(cacheKey, oldList);

    }

    /**
     * Requires a non-null, mutable list, because sent entries are removed from its front. For
     * example, 250 entries go out as 100, 100 and 50, and then an empty call logs that the upload
     * is over.
     */
    public final void uploadToServer3(final String deviceId, final List<DataParseBean.BatchDps> dpsList) {
        L.d("tyble_ChannelData", "uploadToServer() called with: deviceId = [" + deviceId + "], dpsList = [" + dpsList.size() + "]");
        logToCache("[cache] uploadToServer() called with: deviceId = [" + deviceId + "], dpsList = [" + dpsList.size() + "]");
        final List<DataParseBean.BatchDps> pending;
        if (dpsList.size() == 0) {
            pending = new ArrayList<>(0);
        } else {
            int total = dpsList.size() > 100 ? 100 : dpsList.size();
            pending = new ArrayList<>(total);// 最大100
            for (int i = 0; i < total; i++) {
                pending.add(dpsList.remove(0));
            }
        }
        if (pending.size() == 0) {
            L.d("tyble_ChannelData", "[upload] data upload over");
            logToCache("[upload] data upload over");
            return;
        }
        logToCache("[upload] uploadToServer size = " + pending.size() + ", data = " + JSON.toJSONString(pending));

        uploader.reportBatchDps(deviceId, deviceId, JSON.toJSONString(pending), new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse error, Object tag, String bizId) {
                Boolean result = (Boolean) tag;
                // A batch rejected with code ILLEGAL is dropped; any other failure keeps it for a
                // retry.
                if (!TextUtils.equals(error.getErrorCode(), "ILLEGAL")) {
                    saveToCache(pending);
                }
                // Entries not yet sent are cached in every failure case, because the recursive
                // chain stops here.
                saveToCache(dpsList);
                logToCache("[upload][ERROR] size = " + pending.size() + ",  msg = " + error.getErrorCode() + "  " + error.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse error, Object tag, String bizId) {
                Boolean result = (Boolean) tag;
                L.d("tyble_ChannelData", "upload bleDeviceDpReport  onSuccess " + result);
                // The next batch starts before the success lines are logged, so the logs can
                // appear out of order.
                uploadToServer3(deviceId, dpsList);
                logToCache("[upload][SUCCESS] upload size = " + pending.size() + "： upload result " + result);
                L.d("tyble_ChannelData", "[upload][SUCCESS] upload size = " + pending.size() + "： upload result " + result);
            }
        });
    }

    public synchronized void uploadCachedData() {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }

        HashSet<String> oldList = (HashSet<String>) cacheStore.getStringSet(cacheKey, new HashSet<String>());
        // 先清除
        cacheStore.remove(cacheKey);
        if (oldList == null || oldList.size() <= 0) {
            return;
        }

        List<DataParseBean.BatchDps> dpsList = new ArrayList<>(oldList.size());
        for (String value : oldList) {
            dpsList.add(JSON.parseObject(value, DataParseBean.BatchDps.class));
        }
        // cacheKey is passed as the device id for this upload.
        uploadToServer3(cacheKey, dpsList);
    }
}
