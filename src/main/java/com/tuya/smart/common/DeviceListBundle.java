/*
 * Pairs a name with two lists of string ids; the lists are stored exactly as they are passed in.
 */
package com.tuya.smart.common;

import java.util.List;

public class DeviceListBundle {

    public final List<String> extraIds;
    public final List<String> ids;
    public final String name;

    public DeviceListBundle(String name, List<String> ids, List<String> extraIds) {
        this.name = name;
        this.ids = ids;
        this.extraIds = extraIds;
    }
}
