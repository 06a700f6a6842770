package com.tuya.smart.community.carmanage.domain.entity;

/**
 * A monthly card type that a parking lot sells, as the cloud lists it (no member is read).
 */
public class CardTypeBean {
}
