package com.tuya.sdk.ble.core.bean;

import java.util.ArrayList;
import java.util.List;

/** A BLE device's reply to a data-point request, kept with the code and sequence that pair it. */
public class BLEDpResponseBean {
    private int type;
    private List<BLEDpBean> dpList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BLEDpBean> getDpList() {
        return dpList;
    }
}
