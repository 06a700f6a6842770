/*
 * Renders the "accept" step of a work order's progress timeline as a row. matchesItem claims rows
 * whose operation type is "accept", and bindItem fills a ProgressViewHolder: status text, tip, and
 * the colour or style of the connector line below the row. The line's style depends on the row's
 * position, the list size, the cancelled flag and the row's fold status.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class AcceptProgressItem extends BaseProgressAdapter {

    public AcceptProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        // The operation type must be non-null, since equals is called on it; the comparison is
        // exact and case-sensitive.
        return data.get(position).getOperationType().equals("accept");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base binding runs first, so the values set below are applied after whatever it sets.
        super.bindItem(data, position, holder, payloads);
        WorkOrderProgressBean bean = data.get(position);
        int size = data.size();
        // The cast relies on the holder coming from onCreateViewHolder above as a
        // ProgressViewHolder.
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_flow_accept));
        progressViewHolder.setTipState(true);
        // The line is gray only for a non-cancelled accept in the second-to-last row; for example,
        // with size 4 this is position 2. Any other case draws a blue or dashed line.
        if (bean.isCancled() || position != size - 2) {
            // A dashed line is used only in row 1 when the row's fold status is 2.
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
