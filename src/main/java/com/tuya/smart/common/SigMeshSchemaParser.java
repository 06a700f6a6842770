/*
 * Extends the sig-mesh dp parser for switch schemas by treating the codes switch_1 to switch_7
 * apart from other data points. getDpIds collects the ids of whichever switch codes are present.
 * getDevices appends command beans for dp ids 1 to 6 to the parent's list, and filterDevices turns
 * every other data point into a command bean through buildCommandBean and appends it to the
 * parent's result. buildPayload delegates to the parent but never returns null.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SigMeshSchemaParser extends SigMeshDpParser {

    public BaseCipherTask newSchemaBean(int dpId) {
        // Only dpId is set on the new MeshCommandBean; its other fields keep their defaults.
        CipherTask packet = new MeshCommandBean();
        packet.dpId = dpId;
        return packet;
    }

    @Override
    public List<BaseCipherTask> filterDevices(String gatewayDevId, Map<String, SchemaBean> schemaMap, boolean isUUID) {
        // This list is later cast to ArrayList and extended, so the parent must return a mutable
        // ArrayList or the cast fails.
        List<BaseCipherTask> result = super.filterDevices(gatewayDevId, schemaMap, isUUID);

        ArrayList<BaseCipherTask> schemaBeans = new ArrayList<>();
        // convertDpIdToCode gives JSON keyed by dp code, which is parsed with the type reference
        // into a map from code to JSONArray.
        String json = TuyaCommonUtils.convertDpIdToCode(schemaMap, gatewayDevId);

        Map<String, JSONArray> dpsInfo = JSONObject.parseObject(json, new LinkedHashMapTypeReference3(this));

        for (Map.Entry<String, JSONArray> entry : dpsInfo.entrySet()) {
            String schemaCode = entry.getKey();

            //如果是 1路开关 到 7路开关 的 dp ， 则 略过
            if (TextUtils.equals(schemaCode, "switch_1")
                    || TextUtils.equals(schemaCode, "switch_2")
                    || TextUtils.equals(schemaCode, "switch_3")
                    || TextUtils.equals(schemaCode, "switch_4")
                    || TextUtils.equals(schemaCode, "switch_5")
                    || TextUtils.equals(schemaCode, "switch_6")
                    || TextUtils.equals(schemaCode, "switch_7")
            ) {

                // These are the same seven codes that getDpIds looks up.
                continue;
            }

            JSONArray array = entry.getValue();
            BaseCipherTask schemaBean = buildCommandBean(schemaCode, array, schemaMap, isUUID);
            // A null from buildCommandBean is logged with its code and skipped, so the remaining
            // data points are still processed.
            if (schemaBean == null) {
                L.e("TuyaSigMeshParser", schemaCode + "  schemaBean is null skip");
                continue;
            }
            schemaBeans.add(schemaBean);
        }

        ((ArrayList<BaseCipherTask>) result).addAll(schemaBeans);
        // The parent's beans come first, then the non-switch beans in the map's iteration order.
        return result;
    }

    @Override
    public List<BaseCipherTask> getDevices() {
        List<BaseCipherTask> devices = super.getDevices();

        // Six beans with dp ids 1 through 6 are appended after the parent's entries, in order; the
        // cast requires the parent to return an ArrayList.
        BaseCipherTask schemaBean1 = newSchemaBean(1);

        ArrayList<BaseCipherTask> deviceList = (ArrayList<BaseCipherTask>) devices;
        deviceList.add(schemaBean1);
        deviceList.add(newSchemaBean(2));
        deviceList.add(newSchemaBean(3));
        deviceList.add(newSchemaBean(4));
        deviceList.add(newSchemaBean(5));
        deviceList.add(newSchemaBean(6));
        return devices;
    }

    @Override
    public List<Integer> getDpIds(Map<String, SchemaBean> schemaBeanMap) {
        // Ids come out in switch_1 to switch_7 order, and missing codes are skipped. For example,
        // a schema whose switch_1 and switch_3 have ids 1 and 3 yields [1, 3].
        List<Integer> devIds = new ArrayList<>();

        SchemaBean deviceA = findSchemaByCode("switch_1", schemaBeanMap);
        SchemaBean deviceB = findSchemaByCode("switch_2", schemaBeanMap);
        SchemaBean deviceC = findSchemaByCode("switch_3", schemaBeanMap);
        SchemaBean deviceD = findSchemaByCode("switch_4", schemaBeanMap);
        SchemaBean deviceE = findSchemaByCode("switch_5", schemaBeanMap);
        SchemaBean deviceF = findSchemaByCode("switch_6", schemaBeanMap);
        SchemaBean deviceG = findSchemaByCode("switch_7", schemaBeanMap);
        if (deviceA != null) {
            devIds.add(Integer.valueOf(deviceA.getId()));
        }

        if (deviceB != null) {
            devIds.add(Integer.valueOf(deviceB.getId()));
        }

        if (deviceC != null) {
            devIds.add(Integer.valueOf(deviceC.getId()));
        }

        if (deviceD != null) {
            devIds.add(Integer.valueOf(deviceD.getId()));
        }

        if (deviceE != null) {
            devIds.add(Integer.valueOf(deviceE.getId()));
        }

        if (deviceF != null) {
            devIds.add(Integer.valueOf(deviceF.getId()));
        }

        if (deviceG != null) {
            devIds.add(Integer.valueOf(deviceG.getId()));
        }
        return devIds;
    }

    @Override
    public String buildPayload(String gatewayDevId, MeshMessageParser packetBean) {
        // A null or empty parent payload becomes the empty string, so callers never get null.
        String s = super.buildPayload(gatewayDevId, packetBean);
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "";
    }
}
