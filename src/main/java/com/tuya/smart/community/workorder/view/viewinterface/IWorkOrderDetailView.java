/*
 * Detail view whose bottom area can be asked to refresh.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * 工单详情view的抽象接口
 *
 */

public interface IWorkOrderDetailView {
    void updateBottomView();
}
