/*
 * Carries one mesh's cloud fields as plain state: each setter stores its argument as given and
 * each getter returns the field unchanged, with no checks, so the String fields read null and
 * share reads false until set. The password and local key are held here as plain strings.
 */
package com.tuya.smart.sdk.bean;

/** A BLE mesh network of the user, as the cloud lists it: its id, name, password and the key its nodes share. */
public class BlueMeshBean {
    private String meshId;
    private String name;
    private String code;
    private String password;
    /**
     * A primitive, so a mesh whose data never sets it reads as not shared.
     */
    private boolean share;
    private String localKey;
    private String pv;
    private long resptime;

    public String getMeshId() {
        return meshId;
    }

    /**
     * Stored as given; nothing here rejects a null or empty id.
     */
    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    /** The mesh protocol version. */
    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
