package com.tuya.smart.community.carmanage.domain.entity;

/**
 * The card type of a CardOpenDetailBean (its carTypeResponse); no built code reads its fields yet.
 */
public class CardInfoBean {
}
