/*
 * Translates device data points between standard codes and the device's own dp ids, using the
 * product's standard configuration from DeviceManager and per-dp strategy mappers from
 * TuyaCommonUtils. Outgoing commands go from standard code through strategy conversion to device
 * dp code, then to dp id. Incoming status goes from dp id to device dp code, then through strategy
 * conversion to standard values. Both directions return an empty map when the device or its
 * product's standard configuration is unknown, and entries matching no schema are dropped without
 * error. The string and map overloads only serialize or parse JSON with fastjson around the two
 * map conversions.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IStandardConverter;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DpCodeConverter implements IStandardConverter {

    @Override
    public Map<String, Object> convertCodeToIdMap(Map<String, Object> standardMap, String devId) {
        Map<String, Object> mTempMap = new HashMap<>();
        DeviceManager deviceManager = DeviceManager.getInstance();
        DeviceBean deviceBean = deviceManager.getDev(devId);
        // An unknown device, or a product without a standard configuration, yields an empty map
        // rather than null.
        if (deviceBean == null)
            return mTempMap;
        ProductStandardConfig standardConf = deviceManager.getStandardProductConfig(deviceBean.productId);
        if (standardConf == null)
            return mTempMap;
        String name;
        Object value;
        Map.Entry<String, Object> entryInput;
        // First pass: each input entry is compared with every function schema entry by standard
        // code. A code listed more than once is converted once per listing, and keys produced by
        // later conversions overwrite earlier ones in mTempMap.
        for (Iterator<Map.Entry<String, Object>> itInput = standardMap.entrySet().iterator(); itInput.hasNext(); ) {
            entryInput = itInput.next();
            name = entryInput.getKey();
            value = entryInput.getValue();
            for (ProductStandardConfig.FunctionSchemaBean functionSchemaBean : standardConf.functionSchemaList) {
                if (functionSchemaBean.standardCode.equals(name)) {
                    String functionStrategy = functionSchemaBean.strategyCode;
                    String functionStrategyValue = functionSchemaBean.strategyValue;
                    Map<String, Object> tempMap = null;
                    // The mapper is chosen by the schema's strategy code; when none is found, or
                    // it returns null, that input contributes nothing.
                    ParamsMapper functionStrategyProcess = TuyaCommonUtils.getStrategyBean(functionStrategy);
                    if (functionStrategyProcess != null) {
                        tempMap = functionStrategyProcess.convertParams(name, value, functionStrategyValue);
                    }
                    if (tempMap != null) {
                        mTempMap.putAll(tempMap);
                    }
                }
            }
        }

        // dpCode转dpid
        Map<String, Object> temp = new HashMap<>();
        Map.Entry<String, Object> entry;
        // Second pass: each converted key is looked up by dp code in the device's schema map and
        // re-keyed by that schema's id. Example: input {switch: true} becomes {switch_1: true}
        // through its strategy; if the schema entry with code switch_1 has id 1, the result is {1:
        // true}. Keys with no schema entry are dropped.
        for (Iterator<Map.Entry<String, Object>> it = mTempMap.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            name = entry.getKey();
            Map.Entry<String, SchemaBean> entryMap;
            for (Iterator<Map.Entry<String, SchemaBean>> itMap = DeviceManager.getInstance().getDpCodeSchemaMap(devId).entrySet().iterator(); itMap.hasNext(); ) {
                entryMap = itMap.next();
                if (entryMap.getValue().getCode().equals(name)) {
                    temp.put(entryMap.getValue().getId(), entry.getValue());
                }
            }
        }
        return temp;
    }

    @Override
    public String convertCodeToIdStr(Map<String, Object> standardMap, String devId) {
        Map<String, Object> retMap = convertCodeToIdMap(standardMap, devId);
        // Serializes the map result with fastjson, so an unknown device gives "{}".
        return JSONObject.toJSONString(retMap);
    }

    @Override
    public Map<String, Object> convertIdToCodeMap(Map<String, Object> protocolMap, String devId) {
        // Round-trips the map through a JSON string so both overloads share one parsing path.
        return convertIdToCodeMap(JSONObject.toJSONString(protocolMap), devId);
    }

    @Override
    public Map<String, Object> convertIdToCodeMap(String protocolStr, String devId) {
        Map<String, Object> mActualMap = new HashMap<>();
        // The payload is parsed into a map keyed by dp id, the same id that SchemaBean.getId
        // returns.
        HashMap<String, Object> hashMap = JSON.parseObject(protocolStr, new TypeReference<HashMap<String, Object>>() {
        });
        DeviceManager deviceManager = DeviceManager.getInstance();
        Map<String, SchemaBean> schemaBeanMap = deviceManager.getDpCodeSchemaMap(devId);
        // Here the product id comes from the device's response bean, while convertCodeToIdMap
        // reads it from the DeviceBean.
        DeviceRespBean deviceRespBean = deviceManager.getDeviceRespBean(devId);
        if (deviceRespBean == null)
            return mActualMap;
        ProductStandardConfig standardConf = deviceManager.getStandardProductConfig(deviceRespBean.getProductId());
        if (standardConf == null)
            return mActualMap;
        List<ProductStandardConfig.StatusSchemaBean> statusSchemaListBeanList = standardConf.statusSchemaList;
        // dpid转dpCode
        String name;
        // Walks the device schema rather than the payload, so payload ids absent from the schema
        // are ignored and schema entries with a null value are skipped.
        for (Map.Entry<String, SchemaBean> entry : schemaBeanMap.entrySet()) {
            if (entry.getValue() != null && hashMap.containsKey(entry.getValue().getId())) {
                String code = entry.getValue().getCode();
                Object value = hashMap.get(entry.getValue().getId());
                // 转换为标准指令
                if (statusSchemaListBeanList != null && statusSchemaListBeanList.size() > 0) {
                    int index = 0;
                    // Each status schema entry whose dpCode equals this dp's code is converted by
                    // its strategy and merged into mActualMap; several matching entries all
                    // contribute.
                    for (ProductStandardConfig.StatusSchemaBean statusSchemaBean : statusSchemaListBeanList) {
                        name = statusSchemaBean.dpCode;
                        String statusStrategy = statusSchemaBean.strategyCode;
                        String statusValue = statusSchemaBean.strategyValue;
                        if (name.equals(code)) {
                            ParamsMapper statusStrategyProcess = TuyaCommonUtils.getStrategyBean(statusStrategy);
                            Map<String, Object> tempMap = statusStrategyProcess == null ? null : statusStrategyProcess.convertParams(name, value, statusValue);
                            if (tempMap != null && tempMap.size() > 0) {
                                mActualMap.putAll(tempMap);
                            } else {
                                L.e("StandardProductConverter", "statusStrategy.convert result is Empty");
                            }
                        }
                        index++;
                        // After the last status entry, the no-match log fires only if mActualMap
                        // is still empty. Because the map accumulates across dps, a later dp with
                        // no match is not logged once an earlier dp has converted.
                        if (index == statusSchemaListBeanList.size()) {
                            if (mActualMap.size() == 0) {
                                L.e("standard", "dpCode : " + code + " do not match StandardCode");
                            }
                        }
                    }
                } else {
                    L.e("standard", "statusSchemaListBeanList is Empty");
                }
            }
        }
        return mActualMap;
    }

}
