package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data point parser of a mesh device without the vendor flag: its switches, by the rules of {@link SigMeshDpParser}.
 */
public class TypeHint extends SigMeshDpParser {

    /**
     * The ids of the schema's switch data points, in the schema's order.
     */
    @Override
    public List<Integer> getDpIds(Map<String, SchemaBean> schemaMap) {
        List<Integer> dpIds = new ArrayList<>();
        for (SchemaBean schemaBean : schemaMap.values()) {
            if (switchDpCodes.containsKey(schemaBean.getCode())) {
                dpIds.add(Integer.valueOf(schemaBean.getId()));
            }
        }
        return dpIds;
    }
}
