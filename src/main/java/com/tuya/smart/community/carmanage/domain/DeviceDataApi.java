package com.tuya.smart.community.carmanage.domain;

/** A page of a room's monthly card applications, under the name the open-card record list reads it by. */
public class DeviceDataApi extends OpenCardRecordResult {
}
