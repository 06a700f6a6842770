/*
 * Translates between data-point (dp) maps and sig-mesh command tasks, treating a fixed set of
 * switch codes specially. For outgoing data, filterDevices re-keys a dp string from ids to codes
 * and turns each recognised switch code into a switch task, storing the channel index in
 * retryCount. buildCommandBean turns a single dp into an enum-index, plain or encrypted command.
 * For incoming DpReportData, buildPayload splits the source address into a node base and a switch
 * index and picks the matching switch code. updateSubDevDps then re-keys the result to dp ids and
 * merges it into the cached sub-device dps. The two static tables are filled once at class load
 * and shared by every instance.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.sigmesh.bean.DpCommandBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SigMeshDpParser implements HomeDeviceProvider {
    /**
     * Maps each recognised switch dp code to the category "switch"; only keys with that value are
     * handled as switches.
     */
    public static final Map<String, String> switchDpCodes = new HashMap<>();
    /**
     * Channel index for each switch code: switch_led and switch_1 share 0, and switch_2 to
     * switch_7 map to 1 to 6. These indexes match the low address bits read in buildPayload.
     */
    public static final Map<String, Integer> switchDpIndexes = new HashMap<>();

    static {
        switchDpCodes.put("switch_led", "switch");
        switchDpCodes.put("switch_1", "switch");
        switchDpCodes.put("switch_2", "switch");
        switchDpCodes.put("switch_3", "switch");
        switchDpCodes.put("switch_4", "switch");
        switchDpCodes.put("switch_5", "switch");
        switchDpCodes.put("switch_6", "switch");
        switchDpCodes.put("switch_7", "switch");
        switchDpIndexes.put("switch_led", 0);
        switchDpIndexes.put("switch_1", 0);
        switchDpIndexes.put("switch_2", 1);
        switchDpIndexes.put("switch_3", 2);
        switchDpIndexes.put("switch_4", 3);
        switchDpIndexes.put("switch_5", 4);
        switchDpIndexes.put("switch_6", 5);
        switchDpIndexes.put("switch_7", 6);
    }

    /**
     * Builds a command for one dp. For OBJ-typed schemas the schema type becomes the dp type, and
     * an enum value is replaced by its position in the property's range array. Bitmap schemas
     * yield null. All other types keep the raw value and use the schema's own type.
     */
    public DpCommandBean buildDpCommand(String dpId, Object value, SchemaBean schemaBean) {
        DpCommandBean command = new DpCommandBean();
        command.setDpId(dpId);
        command.setDpValue(value);
        if (schemaBean.getType().equals(DataTypeEnum.OBJ.getType())) {
            command.setDpType(schemaBean.getSchemaType());
            if (TextUtils.equals(schemaBean.getSchemaType(), "enum")) {
                JSONObject property = JSON.parseObject(schemaBean.getProperty());
                JSONArray range = property.getJSONArray("range");
                int enumIndex = -1;
                // For example, range ["low","mid","high"] with value "mid" gives 1, and a value
                // not in the range leaves -1. The value must be a String here, since it is cast
                // before the comparison.
                for (int i = 0; i < range.size(); i++) {
                    String enumValue = range.getString(i);
                    if (TextUtils.equals(enumValue, (String) value)) {
                        enumIndex = i;
                        break;
                    }
                }
                command.setDpValue(enumIndex);
            } else {
                // A null result makes buildCommandBean return null, so no task is sent for bitmap
                // dps.
                if (TextUtils.equals(schemaBean.getSchemaType(), "bitmap")) {
                    L.e("TuyaSigMeshParser", "bitmap not support publish");
                    return null;
                }
            }
        } else {
            command.setDpType(schemaBean.getType());
        }

        return command;
    }

    /**
     * Converts a dp string into switch tasks. The string is re-keyed from dp ids to codes, then
     * parsed into an insertion-ordered map so the tasks follow the dp order; non-switch codes are
     * skipped. A switch with a value becomes an encrypted or plain switch item carrying the
     * current mesh sequence. A null value becomes a ProtocolPacket.
     */
    @Override
    public List<BaseCipherTask> filterDevices(String dpStr, Map<String, SchemaBean> schemaMap, boolean isEncrypt) {
        String dpsString = TuyaCommonUtils.convertDpIdToCode(schemaMap, dpStr);
        List<BaseCipherTask> devices = new ArrayList<>();
        Map<String, Object> dps = JSONObject.parseObject(dpsString, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Iterator<String> iterator = dps.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (TextUtils.equals(switchDpCodes.get(key), "switch")) {
                int index;
                // Every key that passes the switch check is also in switchDpIndexes with the
                // current tables, so the fallback 0 applies only if the two tables diverge.
                if (switchDpIndexes.containsKey(key)) {
                    index = switchDpIndexes.get(key);
                } else {
                    index = 0;
                }
                if (dps.get(key) != null) {
                    // A non-null switch value must be a Boolean; any other type fails the cast.
                    boolean value = (boolean) dps.get(key);
                    CipherTask task;
                    if (isEncrypt) {
                        task = new SwitchDpItem(value, MeshConnectManager.INSTANCE.sequence, null, null, null);
                        task.retryCount = index;
                    } else {
                        task = new SwitchDpItemPlain(value, MeshConnectManager.INSTANCE.sequence, null, null, null);
                        task.retryCount = index;
                    }
                    devices.add(task);
                }else{
                    // A null switch value produces a ProtocolPacket for that channel instead of a
                    // switch item.
                    CipherTask task =new ProtocolPacket();
                    task.retryCount = index;
                    devices.add(task);
                }

            }

        }
        return devices;
    }

    /**
     * Returns a single ProtocolPacket for channel 0, the same task filterDevices builds for a null
     * switch value.
     */
    @Override
    public List<BaseCipherTask> getDevices() {
        List<BaseCipherTask> devices = new ArrayList<>();
        int  index = 0;
        CipherTask task =new ProtocolPacket();
        task.retryCount = index;
        devices.add(task);
        return devices;
    }

    /**
     * Linear scan with no early exit: if several schemas share the code, the last one in iteration
     * order wins. Returns null when none match.
     */
    public SchemaBean findSchemaByCode(String dpCode, Map<String, SchemaBean> schemaMap) {
        SchemaBean schemaBean = null;
        Iterator iterator = schemaMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, SchemaBean> stringSchemaBeanEntry = (Map.Entry) iterator.next();
            if (TextUtils.equals(dpCode, stringSchemaBeanEntry.getValue().getCode())) {
                schemaBean = stringSchemaBeanEntry.getValue();
            }
        }
        return schemaBean;
    }

    /**
     * Builds the dp JSON for a report from a mesh node. Only DpReportData produces an entry; any
     * other message type returns an empty string.
     */
    @Override
    public String buildPayload(String devId, MeshMessageParser message) {
        Map<String, Object> dps = new HashMap<>();
        String nodeId = "";
        if (message instanceof DpReportData) {
            DpReportData dpReportData = (DpReportData) message;
            int address = dpReportData.getSrcAddress();
            // the low three bits of the source address select the switch of a multi-switch node
            int baseAddress = (address & 0xFFF8);
            // For example, source address 0x0013 gives base 0x0010, sub-address 3 and node id
            // "0010".
            int subAddress = address - baseAddress;
            nodeId = String.format("%04x", baseAddress);
            DeviceBean deviceBeanByNodeId = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);
            String dpCode = "";
            List<String> switchCodes = new ArrayList<>();
            // Collects every code whose category is "switch". HashMap iteration order is
            // unspecified, so the order of switchCodes, and therefore the fallback below, is not
            // fixed.
            Iterator<Map.Entry<String, String>> iterator = switchDpCodes.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (TextUtils.equals(next.getValue(), "switch")) {
                    switchCodes.add(next.getKey());
                }
            }

            // For a known sub-device, only switch codes present in its schema are considered, and
            // the first whose index equals the sub-address is chosen. Sub-address 0 matches
            // switch_led or switch_1, whichever comes first. If none match, dpCode stays empty.
            if (deviceBeanByNodeId != null) {
                Map<String, SchemaBean> mapSchemaMap = deviceBeanByNodeId.getSchemaMap();

                List<String> dpCodes = new ArrayList<>();
                Set<Map.Entry<String, SchemaBean>> entries = mapSchemaMap.entrySet();
                Iterator<Map.Entry<String, SchemaBean>> iterator1 = entries.iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<String, SchemaBean> next = iterator1.next();
                    for (String s : switchCodes) {
                        if (TextUtils.equals(next.getValue().getCode(), s)) {
                            dpCodes.add(s);
                        }
                    }
                }
                for (String dp : dpCodes) {
                    if (switchDpIndexes.containsKey(dp) && switchDpIndexes.get(dp) == subAddress) {
                        dpCode = dp;
                        L.d("TuyaSigMeshParser", "found dpCode:" + dpCode);
                        break;
                    }

                }
            } else if (switchCodes.size() > 0) {
                dpCode = switchCodes.get(0);
            }
            // A boolean report value takes precedence over the generic value.
            Boolean booleanValue = dpReportData.booleanValue;
            if (booleanValue != null) {
                dps.put(dpCode, booleanValue);
            } else {
                dps.put(dpCode, dpReportData.value);
            }

        }
        if (dps.size() == 0) {
            return "";
        }
        String json = JSONObject.toJSONString(dps);
        return updateSubDevDps(json, devId, nodeId);
    }

    /**
     * Rewrites code-keyed dp JSON into id-keyed JSON using the sub-device schema, and drops codes
     * that have no schema entry. If the sub-device bean is unknown, the JSON stays keyed by code.
     * The result is then merged into the sub-device response's dps.
     */
    public String updateSubDevDps(String json, String devId, String nodeId) {
        DeviceRespBean pluginInstance = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDevRespBean(devId, nodeId);
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);
        if (deviceBean != null) {
            Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
            LinkedHashMap<String, Object> codeDps = JSONObject.parseObject(json, new StringObjectMapTypeReference2());
            Map<String, Object> realDps = new HashMap();
            // re-key the dps from dp codes to dp ids
            for (String code : codeDps.keySet()) {
                Iterator<Map.Entry<String, SchemaBean>> iterator = schemaMap.entrySet().iterator();
                String dpId;
                // The first schema entry whose code matches supplies the id. Running out of
                // entries leaves the id empty, and that code is then logged and skipped.
                while (true) {
                    if (!iterator.hasNext()) {
                        dpId = "";
                        break;
                    }
                    Map.Entry<String, SchemaBean> entry = iterator.next();
                    if (TextUtils.equals(entry.getValue().getCode(), code)) {
                        dpId = entry.getKey();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(dpId)) {
                    realDps.put(dpId, codeDps.get(code));
                } else {
                    L.e("SigMeshDpParserFactory", "dpCode:" + code + "   not found dp");
                }
            }
            JSONObject jsonObject = new JSONObject(realDps);
            json = jsonObject.toJSONString();
        }

        // The merge uses putAll, so reported ids overwrite their entries and entries missing from
        // this report remain.
        if (pluginInstance != null) {
            LinkedHashMap<String, Object> dpsMap = JSONObject.parseObject(json, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            pluginInstance.getDps().putAll(dpsMap);
        }
        return json;
    }

    /**
     * Builds the task for one dp given by its code. The first schema entry with that code supplies
     * the dp id and schema, and an unknown code returns null. A null value yields a
     * ByteListRequest holding only that id. Otherwise the value goes through buildDpCommand, which
     * returns null for bitmap, and is wrapped as an encrypted or plain command.
     */
    public BaseCipherTask buildCommandBean(String dpCode, Object dpValue, Map<String, SchemaBean> schemaMap, boolean isEncrypt) {
        SchemaBean targetSchema = null;
        String targetId = "";
        for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
            if (TextUtils.equals(entry.getValue().getCode(), dpCode)) {
                targetId = entry.getKey();
                targetSchema = entry.getValue();
                break;
            }
        }

        if (!TextUtils.isEmpty(targetId) && targetSchema != null) {
            if (dpValue == null) {
                List<String> dpidList = new ArrayList<>();
                dpidList.add(targetId);
                return new ByteListRequest(dpidList);
            }
            DpCommandBean command = buildDpCommand(targetId, dpValue, targetSchema);
            if (command == null) {
                return null;
            }
            List<DpCommandBean> commandList = new ArrayList<>();
            commandList.add(command);
            if (isEncrypt) {
                // Encrypted commands carry the fixed type 201.
                return new DpCommandPacket(commandList, 201);
            } else {
                return new DpPlainCommand(commandList);
            }
        } else {
            return null;
        }
    }

}
