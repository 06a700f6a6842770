/*
 * Declares one asynchronous lookup of monthly orders that reports a MonthlyOrderResult through a
 * result callback.
 */
package com.tuya.smart.community.carmanage.domain.repository;

import com.tuya.smart.community.carmanage.domain.MonthlyOrderResult;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;

import unnamed.MonthlyOrderQuery;

public interface IMonthlyOrderRepository {

    void getMonthlyOrders(MonthlyOrderQuery monthlyOrderQuery, ICommunityCarResultCallback<MonthlyOrderResult> callback);
}
