package com.tuya.sdk.ble.core.bean;

import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.device.bean.EnumSchemaBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.utils.SchemaMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One data point a BLE device reports: its id, its type (0 raw, 1 bool, 2 value, 3 string, 4 enum, 5 bitmap) and its
 * value's bytes (numbers big-endian).
 */
public class BLEDpBean {
    private int id;
    private int type;
    private byte[] data;

    public BLEDpBean(int id, int type, byte[] data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    /** An enum's value: the schema's range entry at the index the device sent; null where the schema has none. */
    public Object getDpValueEnum(SchemaBean schemaBean) {
        EnumSchemaBean enumSchema = SchemaMapper.toEnumSchema(schemaBean.getProperty());
        List<String> range = enumSchema == null ? null : enumSchema.getRange();
        int index = data == null ? -1 : toInt();
        return range == null || index < 0 || index >= range.size() ? null : range.get(index);
    }

    /** The value of any other type: raw as hex text, bool, value and bitmap as numbers, string as text. */
    public Object getDpValueExceptEnum() {
        if (data == null) {
            return null;
        }
        switch (type) {
            case 0:
                return HexUtil.bytesToHexString(data);
            case 1:
                return data.length > 0 && data[0] != 0;
            case 2:
            case 5:
                return toInt();
            case 3:
                return new String(data, StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    private int toInt() {
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}
