/*
 * Handles work-order list rows whose status is "WaitingForDistribute" or "Pending". It reuses the
 * base WorkOrderListAdapter holder and binding, then replaces the status label, colour, badge and
 * tip background with the pending set and passes the star arguments (false, true, 0).
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

/**
 * 待处理工单
 */
public class PendingWorkOrderAdapter extends WorkOrderListAdapter {
    public PendingWorkOrderAdapter(Context context, WorkOrderListPresenter listener) {
        super(context, listener);
    }

    @Override
    protected boolean isForType(List<WorkOrderBean> items, int position) {
        // Both status strings are matched exactly; a null status throws NullPointerException.
        return items.get(position).getStatus().equals("WaitingForDistribute") || items.get(position).getStatus().equals("Pending");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only delegates, so pending rows use the base layout.
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind must run before the pending-specific values below, or it would overwrite
        // them.
        super.bindItem(items, position, holder, payloads);
        WorkOrderViewHolder viewHolder = (WorkOrderViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_category_appending), R.color.work_order_list_undeal_normal_color, R.drawable.shape_work_order_status_undeal);
        viewHolder.setTipBackground(R.drawable.shape_status_undeal_tip);
        viewHolder.setStarState(false, true, 0);
    }
}
