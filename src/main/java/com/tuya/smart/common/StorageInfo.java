/*
 * Plain data holder describing a stored item, whose public fields are also exposed read-only
 * through getters. There are no setters, so callers assign the fields directly, and unassigned
 * fields stay null or zero.
 */
package com.tuya.smart.common;

public class StorageInfo {
    public int status;
    public String url;
    public String md5;
    public String name;
    public Object data;
    public long timestamp;
    public int version;
    public int type;
    public int code;

    public Object getData() {
        return this.data;
    }

    public int getCode() {
        return this.code;
    }

    public int getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getName() {
        return this.name;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getUrl() {
        return this.url;
    }

    public int getStatus() {
        return this.status;
    }
}
