package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import com.tuya.smart.community.carmanage.domain.entity.CardTypeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarTreeNode;

/**
 * Monthly payment list view, with the refresh flag and loading state.
 */
public interface ICarMonthlyView {
    default void showPayments(List<CarMonthlyPaymentBean> beans, boolean refresh) { showPaymentList(beans, refresh); }
    default void showLoading(boolean isLoading) { setLoadMoreEnabled(isLoading); }
    void showPaymentList(List<CarMonthlyPaymentBean> beans, boolean refresh);
    void setLoadMoreEnabled(boolean isLoading);

    /** The parking lots' tree, flattened in display order, from the given position; the payment list shows none. */
    default void showParkingTree(List<CarTreeNode> nodes, int position) { }

    /** The card types a parking lot sells; the payment list shows none. */
    default void showCardTypes(ArrayList<CardTypeBean> cardTypes) { }

    /** A request's failure; the payment list shows none. */
    default void showError(String message) { }
}
