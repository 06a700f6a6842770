/*
 * Handles work-order list rows whose status is "Cancelled" or "Discarded". It reuses the base
 * WorkOrderListAdapter holder and binding, then replaces the status label, colour, badge and tip
 * background, and passes the star arguments also used by the pending and processing adapters.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

public class CancelledWorkOrderAdapter extends WorkOrderListAdapter {
    public CancelledWorkOrderAdapter(Context context, WorkOrderListPresenter listener) {
        super(context, listener);
    }

    @Override
    protected boolean isForType(List<WorkOrderBean> items, int position) {
        // equals is called on getStatus, so a null status throws NullPointerException instead of
        // returning false.
        return items.get(position).getStatus().equals("Cancelled") || items.get(position).getStatus().equals("Discarded");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only delegates, so cancelled rows use the base layout.
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind runs first so that the status, tip and star values set next replace its
        // values.
        super.bindItem(items, position, holder, payloads);
        WorkOrderViewHolder viewHolder = (WorkOrderViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_category_discard), R.color.work_order_list_cancled_normal_color, R.drawable.shape_work_order_status_cancled);
        viewHolder.setTipBackground(R.drawable.shape_status_cancled_tip);
        viewHolder.setStarState(false, true, 0);
    }
}
