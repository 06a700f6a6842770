package com.tuya.smart.community.qrcode.view.bean;

import java.util.List;

/** A group of places the one-code pass opens: its name, type, whether it is open, and the places. */
public class CommunityQRCodeSceneBean {
    private String name;
    private int type;
    private boolean open;
    private List<String> scenes;

    public CommunityQRCodeSceneBean(String name, int type, boolean open, List<String> scenes) {
        this.name = name;
        this.type = type;
        this.open = open;
        this.scenes = scenes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    public List<String> getScenes() {
        return scenes;
    }
}
