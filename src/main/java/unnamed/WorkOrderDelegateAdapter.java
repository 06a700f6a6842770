/*
 * Combines four work-order row delegates, for pending, cancelled, processing and completed orders,
 * into one adapter over a work-order list, each built with the same context and list presenter.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

public class WorkOrderDelegateAdapter extends DelegateAdapter<List<WorkOrderBean>>{


    public WorkOrderDelegateAdapter(Context context, WorkOrderListPresenter presenter) {

        delegatesManager.addDelegate(new PendingWorkOrderAdapter(context,presenter));
        delegatesManager.addDelegate(new CancelledWorkOrderAdapter(context,presenter));
        delegatesManager.addDelegate(new ProcessingWorkOrderAdapter(context,presenter));
        delegatesManager.addDelegate(new CompletedWorkOrderAdapter(context,presenter));
    }


    public void setEnabled(boolean enable) {
    }
}
