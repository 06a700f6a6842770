/*
 * Holds an enum-type condition property: a map from each allowed value to a string, kept in
 * insertion order.
 */
package com.tuya.community.android.scene.bean.property;

import com.tuya.smart.home.sdk.bean.scene.condition.property.IProperty;

import java.util.HashMap;
import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class EnumProperty implements IProperty {
    private static final long serialVersionUID = -6445389594463670437L;
    public static final String type = "enum";

    public LinkedHashMap<Object, String> enums = new LinkedHashMap<>();

    /**
     * Returns the field itself, not a copy.
     */
    public HashMap<Object, String> getEnums() {
        return enums;
    }
}
