package unnamed;

import android.content.Context;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

public class WorkOrderDelegateAdapter extends DelegateAdapter<List<WorkOrderBean>>{


    public WorkOrderDelegateAdapter(Context context, WorkOrderListPresenter presenter) {

        // Delegates are consulted in registration order, so an item goes to the first delegate
        // whose isForType accepts it.
        delegatesManager.addDelegate(new AllWorkOrderDelegate(context,presenter));
        delegatesManager.addDelegate(new StatusMinusFourWorkOrderDelegate(context,presenter));
        delegatesManager.addDelegate(new StatusOneWorkOrderDelegate(context,presenter));
        delegatesManager.addDelegate(new StatusZeroOrTwoWorkOrderDelegate(context,presenter));
    }


    /**
     * Empty; calling it has no effect on the list.
     */
    public void setEnabled(boolean enable) {
    }
}
