/*
 * Carries one activated device: its ids, its gateway and mesh, its icon, whether it is online, and
 * a cache time. Every field is public and also has a getter/setter pair, so direct access and the
 * accessors read and write the same value. Unset strings stay null, and the boolean and long
 * default to false and 0.
 */
package com.tuya.smart.interior.device.bean;

/** A device the cloud reports as activated with a pairing token. */
public class GwDevResp {
    public String id;
    public String name;
    public String iconUrl;
    public String gwId;
    public String meshId;
    /**
     * The getter is getIsOnline rather than isIsOnline, keeping the field's name after get.
     */
    public boolean isOnline;
    /**
     * Held as a long and left at 0 until a caller sets it.
     */
    public long updateCacheTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public long getUpdateCacheTime() {
        return updateCacheTime;
    }

    public void setUpdateCacheTime(long updateCacheTime) {
        this.updateCacheTime = updateCacheTime;
    }
}
