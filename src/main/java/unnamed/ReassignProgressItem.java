/*
 * Renders the "reassign_claim" step of a work order's progress timeline, with the step's content
 * as the description. The connector line below is gray only in the second-to-last row of an order
 * that is neither cancelled nor evaluated. Elsewhere it is blue, or dashed for row 1 when its fold
 * status is 2.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class ReassignProgressItem extends BaseProgressAdapter {

    public ReassignProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        // Only the exact operation type "reassign_claim" matches; the operation type must be
        // non-null.
        return data.get(position).getOperationType().equals("reassign_claim");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(data, position, holder, payloads);
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_flow_reassign));
        WorkOrderProgressBean bean = data.get(position);
        progressViewHolder.setDescription(bean.getContent());
        int size = data.size();
        // For size 4, position 2 is size - 2, so it is gray unless the order is cancelled or
        // evaluated; positions 0, 1 and 3 take the blue or dashed branch.
        if (bean.isCancled() || bean.isEvaluated() || position != size - 2) {
            // The dashed style applies only to row 1 whose fold status is 2, and only inside the
            // non-gray branch.
            if (data.get(position).progressFoldStatus == 2 && position == 1) {
                progressViewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
            } else {
                progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
            }
        } else {
            progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
        }
    }
}
