/*
 * Detail view that shows a loaded work order, or a toast built from an error code and message.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

/**
 * 工单详情view的抽象接口
 *
 */

public interface IWorkOrderDetailView1 {
    void showOrderDetail(WorkOrderBean detail);

    void showToast(String errorCode, String errorMsg);
}
