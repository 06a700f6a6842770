package com.tuya.smart.home.sdk.bean.scene;

/** A local (gateway-run) scene handed to the SDK's callers. */
public class LocalSceneBean {
    private String id;
    private String name;
    private String background;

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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
