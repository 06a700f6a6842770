/*
 * List view that the list presenter drives: it receives each page of orders, changes to the
 * has-more flag, and evaluation requests for a given row.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

/**
 * 列表页的抽象接口
 *
 */

public interface IWorkOrderListView  {
    void showWorkOrders(List<WorkOrderBean> beans, boolean hasMore);

    void setHasMore(boolean hasMore);
    
    void submitEvaluation(int position, WorkOrderBean workOrderBean, int rate);
}
