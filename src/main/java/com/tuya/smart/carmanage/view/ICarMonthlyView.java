package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.List;

/**
 * Monthly payment list view, with the refresh flag and loading state.
 */
public interface ICarMonthlyView {
    void showPayments(List<CarMonthlyPaymentBean> beans, boolean refresh);
    void showLoading(boolean isLoading);
}
