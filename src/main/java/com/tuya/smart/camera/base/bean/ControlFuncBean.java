package com.tuya.smart.camera.base.bean;

/**
 * A button of a camera panel's control board: the function code its click hands back to the panel.
 */
public class ControlFuncBean {
    private final String id;

    public ControlFuncBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
