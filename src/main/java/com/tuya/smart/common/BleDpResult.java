/*
 * Plain holder pairing a result code and sequence number with the parsed DP response bean; the
 * constructor stores all three as given.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;

public class BleDpResult {
    public int code;
    public int sequence;
    public BLEDpResponseBean response;

    public BleDpResult(int mCode, int mSequence, BLEDpResponseBean response) {
        this.code = mCode;
        this.sequence = mSequence;
        this.response = response;
    }
}
