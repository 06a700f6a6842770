package com.tuya.smart.ipc.panel.api;

/**
 * One entry of the camera settings configuration: whether the function of this tag is shown.
 */
public class TuyaCameraSettingConfigBean {
    private String tag;
    private boolean visible;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
