package com.tuya.smart.uikit.internal;

import java.util.Map;

/** The UI kit's configuration file: each view name with the class that implements it. */
public class ViewConfigBean {
    public Map<String, String> configMap;
}
