/*
 * Renders the "remark" step of a work order's progress timeline, showing the remark content as the
 * description. The choice of connector line matches the reassign step: gray for the second-to-last
 * row of an order that is neither cancelled nor evaluated. Otherwise it is dashed for row 1 with
 * fold status 2, and blue for the rest.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class RemarkProgressItem extends BaseProgressAdapter {

    public RemarkProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        return data.get(position).getOperationType().equals("remark");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base binding runs before the overrides below, so the status text and description set
        // here take effect after it.
        super.bindItem(data, position, holder, payloads);
        WorkOrderProgressBean bean = data.get(position);
        int size = data.size();
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_flow_remark));
        progressViewHolder.setDescription(bean.getContent());
        // For example, size 3 and position 1 gives gray, unless the order is cancelled or
        // evaluated; position 1 here is also the row the fold check would use.
        if (bean.isCancled() || bean.isEvaluated() || position != size - 2) {
            // This check is reached only when the gray case does not apply.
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
