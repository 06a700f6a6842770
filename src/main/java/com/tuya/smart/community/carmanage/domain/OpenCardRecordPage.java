package com.tuya.smart.community.carmanage.domain;

/** A page of a room's monthly card applications, as the open-card record list reads it. */
public class OpenCardRecordPage extends OpenCardRecordResult {
}
