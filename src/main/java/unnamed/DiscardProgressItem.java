/*
 * Renders the "discard" step of a work order's progress timeline. The row shows the invalid reason
 * as its description and always shows the tip. Unlike the other step types, its fold check comes
 * first, so row 1 with fold status 2 is dashed even when the order is cancelled or evaluated.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class DiscardProgressItem extends BaseProgressAdapter {

    public DiscardProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        return data.get(position).getOperationType().equals("discard");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(data, position, holder, payloads);
        WorkOrderProgressBean bean = data.get(position);
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_category_discard));
        // The description comes from the invalid reason, not from the content field that the other
        // step types use.
        progressViewHolder.setDescription(bean.getInvalidReason());
        progressViewHolder.setTipState(true);
        if (position == 1 && data.get(position).progressFoldStatus == 2) {
            progressViewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
        } else if (data.get(position).isCancled() || data.get(position).isEvaluated() || position < data.size() - 2) {
            progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
        } else {
            // Reached for the last two rows of an order that is neither cancelled nor evaluated;
            // for example, size 4, positions 2 and 3.
            progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
        }
    }
}
