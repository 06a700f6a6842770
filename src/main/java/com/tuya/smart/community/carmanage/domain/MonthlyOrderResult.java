package com.tuya.smart.community.carmanage.domain;

/** What a monthly order lookup answers; the page of orders is {@link OrderPageResult}. */
public class MonthlyOrderResult {
}
