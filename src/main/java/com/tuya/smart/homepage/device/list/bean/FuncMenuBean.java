package com.tuya.smart.homepage.device.list.bean;

/** One entry of the device list's function menu: its id (0 grid, 1 list, 2 device management, 3 rooms), name and icon. */
public class FuncMenuBean {
    private final int id;
    private final String name;
    private final int iconRes;
    private boolean selected;
    private String contentDesc;

    public FuncMenuBean(int id, String name, int iconRes, boolean selected) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }
}
