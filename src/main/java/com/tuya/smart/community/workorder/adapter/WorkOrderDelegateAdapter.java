/*
 * Renders a list of WorkOrderBean items by letting the library's delegates manager pick one of
 * four item delegates for each position; all four share one Context and presenter.
 */
package com.tuya.smart.community.workorder.adapter;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.tuya.smart.community.work.order.domain.WorkOrderBean;

import java.util.List;

import unnamed.FirstWorkOrderItemDelegate;
import unnamed.FourthWorkOrderItemDelegate;
import unnamed.SecondWorkOrderItemDelegate;
import unnamed.ThirdWorkOrderItemDelegate;
import unnamed.WorkOrderListPresenter;

public class WorkOrderDelegateAdapter extends ListDelegationAdapter<List<WorkOrderBean>> {

    /**
     * Registration order assigns view types 0 to 3 and sets priority, so the first delegate whose
     * check accepts an item wins.
     */
    public WorkOrderDelegateAdapter(Context context, WorkOrderListPresenter presenter) {
        delegatesManager.addDelegate(new FirstWorkOrderItemDelegate(context, presenter));
        delegatesManager.addDelegate(new SecondWorkOrderItemDelegate(context, presenter));
        delegatesManager.addDelegate(new ThirdWorkOrderItemDelegate(context, presenter));
        delegatesManager.addDelegate(new FourthWorkOrderItemDelegate(context, presenter));
    }

    public void setEnabled(boolean enabled) {
    }
}
