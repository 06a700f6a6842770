/*
 * Pass record list view: showLoading and showRefreshing default to setLoadMoreEnabled and
 * showEmptyView, so implementers supply those two plus showRecords.
 */
package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.PassRecordBean;

import java.util.List;

public interface IPassRecordView {

    void showRecords(List<PassRecordBean> passRecordBeans, boolean refresh);

    default void showLoading(boolean isLoading) { setLoadMoreEnabled(isLoading); }

    default void showRefreshing(boolean isRefreshing) { showEmptyView(isRefreshing); }

    void setLoadMoreEnabled(boolean isLoading);

    void showEmptyView(boolean isRefreshing);
}
