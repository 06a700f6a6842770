/*
 * Decodes the payload of a mesh control notification into a map of data point ids to values, but
 * only for a node already present in the mesh device cache. The decoded map is merged into the
 * node's cached response bean, serialized to JSON with fastjson, posted as a mesh node event and
 * returned. Every other parser hook returns an empty or null default.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BleGattOpCode;

public class BleDpsParser extends AbstractDpsParser {

    /**
     * 在蓝牙Mesh模式下，这个只负责dps数据的解析
     */
    @Override
    public String encodeDps(String meshId, byte on, byte[] bytes, String nodeID) {
        String res = "";
        // Any other opcode skips decoding and returns the empty string, so no event is posted.
        if (on == BleGattOpCode.BLE_GATT_OP_CTRL_EB.getValue()) {
            BlueMeshPresenter presenter = new BlueMeshPresenter(meshId);
            // An unknown node returns the empty string before any parsing, leaving the cache and
            // listeners untouched.
            if(presenter.getDevListCacheManager().getDev(presenter.meshId, nodeID) == null){
                return res;
            }
            int pos = 0;
            HashMap<String, Object> dpsMap = new HashMap<>();

            // Entries are read only from the first ten bytes; each starts with an id byte, a type
            // byte and a length byte, and the value width comes from the type, not from the length
            // byte.
            while (pos < 10 && pos < bytes.length) {
                int key_id = 0xFF & bytes[pos++];
                // The id is masked to 0..255, so only a zero id ends the list.
                if (key_id <= 0) {
                    break;
                }
                if (pos + 2 > bytes.length) {
                    break;
                }
                int type = 0xFF & bytes[pos++];
                int length = bytes[pos++];

                // Type 1 reads one value byte and skips one more, e.g. bytes 01 01 01 01 00 give
                // id 1, value byte 01 and a skipped 00, so the map is {"1":true}.
                if (type == 0x01) {
                    if (pos + 1 > bytes.length) {
                        break;
                    }
                    boolean bool = (0xFF & bytes[pos++]) == 0x01 ? true : false;
                    pos++;
                    dpsMap.put(String.valueOf(key_id), bool);
                } else if (type == 0x02) {
                    if (pos + 2 > bytes.length) {
                        break;
                    }
                    int value = (0xFF & bytes[pos++]) << 8 | (0xFF & bytes[pos++]);
                    dpsMap.put(String.valueOf(key_id), value);
                }
            }

            // getSubDevRespBean may return null, in which case the values are only reported
            // through the event and the return value.
            DeviceRespBean subDevRespBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDevRespBean(meshId, nodeID);
            if (subDevRespBean != null) subDevRespBean.getDps().putAll(dpsMap);
            res = JSONObject.toJSONString(dpsMap);
            TuyaCommonUtils.postMeshNodeEvent(meshId, nodeID, null, -2, res);
        }
        return res;
    }

    /**
     * The remaining overrides return empty collections, empty strings or null, so lookups and
     * command building yield nothing for this parser.
     */
    @Override
    public List<DpsParseBean> getDpsParseBeans() {
        return new ArrayList<DpsParseBean>();
    }

    @Override
    public DpsParseBean getDpsParseBean(String s) {
        return null;
    }

    @Override
    public DpsParseBean getDpsParseFor(String s) {
        return null;
    }

    @Override
    public String buildDps(String s, DpsValue dpsValue, DeviceBean deviceBean) {
        return "";
    }

    @Override
    public String[] getDpsNames() {
        return new String[0];
    }

    @Override
    public Object getKeyValue(String s) {
        return "";
    }
}
