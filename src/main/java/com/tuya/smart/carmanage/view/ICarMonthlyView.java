package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

/**
 * Monthly payment list view, with the refresh flag and loading state.
 */
public interface ICarMonthlyView {
    default void showPayments(List<CarMonthlyPaymentBean> beans, boolean refresh) { showPaymentList(beans, refresh); }
    default void showLoading(boolean isLoading) { setLoadMoreEnabled(isLoading); }
    void showPaymentList(List<CarMonthlyPaymentBean> beans, boolean refresh);
    void setLoadMoreEnabled(boolean isLoading);
}
