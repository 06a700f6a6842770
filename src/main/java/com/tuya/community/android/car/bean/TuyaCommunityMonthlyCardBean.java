package com.tuya.community.android.car.bean;

/**
 * One monthly card of TuyaCommunityMonthlyCardListBean; no built code reads its fields yet.
 */
public class TuyaCommunityMonthlyCardBean {
}
