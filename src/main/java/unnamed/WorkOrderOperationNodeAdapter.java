/*
 * Delegate adapter type for lists of work-order operation nodes, built from a context and a detail
 * presenter.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.workorder.bean.WorkOrderOperationNode;

import java.util.List;

public class WorkOrderOperationNodeAdapter extends DelegateAdapter<List<WorkOrderOperationNode>>{


    public WorkOrderOperationNodeAdapter(Context context, WorkOrderDetailPresenter presenter) {
    }



}
