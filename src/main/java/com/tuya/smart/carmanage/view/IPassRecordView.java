package com.tuya.smart.carmanage.view;

import com.tuya.smart.community.carmanage.domain.entity.PassRecordBean;

import java.util.List;

/**
 * Pass record list view, with separate loading and refreshing indicators.
 */
public interface IPassRecordView {

    void showRecords(List<PassRecordBean> passRecordBeans, boolean refresh);

    void showLoading(boolean isLoading);

    void showRefreshing(boolean isRefreshing);
}
