package com.tuya.smart.camera.ipccamerasdk.bean;

/**
 * What the cloud tells about reaching a camera: its P2P id and the password of its sessions.
 */
public class CameraInfoBean {
    private String p2pId;
    private String password;

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
