package com.tuya.smart.panel.base.bean;

/**
 * A configured item of a device panel's "more" menu: the menu item with its switch (0: none,
 * 1: on, 2: off).
 */
public class IMenuBean extends com.tuyasmart.stencil.bean.IMenuBean {
    private int switchMode;

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }
}
