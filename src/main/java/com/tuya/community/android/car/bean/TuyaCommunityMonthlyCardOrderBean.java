package com.tuya.community.android.car.bean;

/**
 * One monthly card order of TuyaCommunityMonthlyCardOrderListBean; no built code reads its fields yet.
 */
public class TuyaCommunityMonthlyCardOrderBean {
}
