package com.tuya.sdk.ble.core.packet.bean;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;

/** Stands in for one of the BLE core library's decoded device answers (not in the tree): see {@link Reps}. */
public class StatusTimeDpsReportRep extends Reps {
    public byte rsnh;
    public byte rshl;
    public int flag;
    public int dpTime;
    public BLEDpResponseBean bleDpResponseBean;
}
