package com.tuya.smart.camera.ipccamerasdk.bean;

/**
 * The settings a camera session is created with: the camera's P2P id and password.
 */
public class ConfigCameraBean {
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
