/*
 * Each method passes the property text to fastjson's JSONObject.parseObject with one fixed bean
 * class. Nothing checks that the text belongs to that type, so the caller must pick the method
 * that matches the data point. Text that is not valid JSON makes fastjson throw.
 */
package com.tuya.smart.home.sdk.utils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.BitmapSchemaBean;
import com.tuya.smart.android.device.bean.EnumSchemaBean;
import com.tuya.smart.android.device.bean.StringSchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;

/** Reads a schema data point's property text as the bean of its type. */
public class SchemaMapper {
    /**
     * This is the enum data point's variant: JSON fields are matched to EnumSchemaBean's
     * properties by name.
     */
    public static EnumSchemaBean toEnumSchema(String property) {
        return JSONObject.parseObject(property, EnumSchemaBean.class);
    }

    public static StringSchemaBean toStringSchema(String property) {
        return JSONObject.parseObject(property, StringSchemaBean.class);
    }

    public static ValueSchemaBean toValueSchema(String property) {
        return JSONObject.parseObject(property, ValueSchemaBean.class);
    }

    public static BitmapSchemaBean toBitmapSchema(String property) {
        return JSONObject.parseObject(property, BitmapSchemaBean.class);
    }
}
