/*
 * Holds a title, a code, a tag list and an item list in final fields that the constructor sets
 * once; the lists are stored as given.
 */
package com.tuya.smart.common;

import java.util.List;

public class ConfigInfo {
    public final String code;
    public final List<String> items;
    public final List<String> tags;
    public final String title;

    public ConfigInfo(String title, String code, List<String> tags, List<String> items) {
        this.title = title;
        this.tags = tags;
        this.items = items;
        this.code = code;
    }
}
