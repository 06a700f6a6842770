package com.tuya.sdk.ble.core.packet.bean;

/** Stands in for one of the BLE core library's decoded device answers (not in the tree): see {@link Reps}. */
public class Time1ReqRep extends Reps {
}
