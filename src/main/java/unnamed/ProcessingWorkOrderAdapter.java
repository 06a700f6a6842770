/*
 * Handles work-order list rows whose status is exactly "Processing". It reuses the base
 * WorkOrderListAdapter holder and binding, then sets the processing label, colour, badge and tip
 * background and passes the star arguments (false, true, 0).
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

public class ProcessingWorkOrderAdapter extends WorkOrderListAdapter {

    public ProcessingWorkOrderAdapter(Context context, WorkOrderListPresenter listener) {
        super(context, listener);
    }

    @Override
    protected boolean isForType(List<WorkOrderBean> items, int position) {
        // Only one status string matches here, unlike the other list adapters, which accept two.
        return items.get(position).getStatus().equals("Processing");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only delegates, so processing rows use the base layout.
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind runs first so that the values set below take effect.
        super.bindItem(items, position, holder, payloads);
        WorkOrderViewHolder viewHolder = (WorkOrderViewHolder) holder;
        viewHolder.setStatus(context.getResources().getString(R.string.ty_community_work_order_category_processing), R.color.work_order_list_dealing_normal_color, R.drawable.shape_work_order_status_dealing);
        viewHolder.setTipBackground(R.drawable.shape_status_dealing_tip);
        viewHolder.setStarState(false, true, 0);
    }
}
