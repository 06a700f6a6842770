package com.tuya.smart.community.carmanage.domain.entity;

/**
 * A monthly card of a car, in full (no member is read).
 */
public class CarMonthlyCardDetailBean {
}
