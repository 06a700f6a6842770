/*
 * Handles work-order list rows whose status is "Completed" or "Closed". It reuses the base holder
 * and binding, then sets the finished label, colour, badge and tip background, and passes the star
 * arguments computed from the order's stars value.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

public class CompletedWorkOrderAdapter extends WorkOrderListAdapter {
    public CompletedWorkOrderAdapter(Context context, WorkOrderListPresenter listener) {
        super(context, listener);
    }

    @Override
    protected boolean isForType(List<WorkOrderBean> items, int position) {
        // Comparison is exact and case-sensitive; a null status throws NullPointerException.
        return items.get(position).getStatus().equals("Completed") || items.get(position).getStatus().equals("Closed");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind runs first so that the values set below replace its values.
        super.bindItem(items, position, holder, payloads);
        final WorkOrderViewHolder viewHolder = (WorkOrderViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_flow_complete), R.color.work_order_list_finished_normal_color, R.drawable.shape_work_order_status_finished);
        viewHolder.setTipBackground(R.drawable.shape_status_finished_tip);
        // Tracing the three arguments: stars -1 gives (true, true, 0), stars 0 gives (true, false,
        // 0) and stars 4 gives (true, false, 4). Any value of -1 or below makes the second
        // argument true, and values of 0 or below pass 0 as the third.
        viewHolder.setStarState(true, items.get(position).getStars() > -1 ? false : true, items.get(position).getStars() > 0 ? items.get(position).getStars() : 0);
    }
}
