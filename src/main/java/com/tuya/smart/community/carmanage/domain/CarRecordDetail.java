package com.tuya.smart.community.carmanage.domain;

/** One monthly card application in full, under the name the open-card record detail reads it by. */
public class CarRecordDetail extends OpenCardDetailResult {
}
