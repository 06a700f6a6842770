/*
 * Renders the "create" step of a work order's progress timeline. It sets the status text, shows
 * the tip unless this is the last row, and picks a gray or blue connector line from the list size
 * and the cancelled flag.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class CreateProgressItem extends BaseProgressAdapter {

    public CreateProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        return data.get(position).getOperationType().equals("create");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(data, position, holder, payloads);
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_flow_create));
        // With one row, the create step is also the last row, so its tip is hidden.
        progressViewHolder.setTipState(position != data.size() - 1);
        // The line is gray only when the timeline has at most two rows and the order is not
        // cancelled. For example, size 2 and not cancelled gives gray, and size 3 gives blue.
        progressViewHolder.setBottomLineImage(data.size() <= 2 && !data.get(position).isCancled() ? R.drawable.shape_line_work_order_progress_gray : R.drawable.shape_line_work_order_progress_blue);
    }
}
