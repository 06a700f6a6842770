/*
 * Renders the "complete" step of a work order's progress timeline. When this step is the last row
 * and the order is not cancelled, it is shown as pending: no tip, hint-colour text and an empty
 * description. Otherwise it shows the step's content in normal colour. The connector line below
 * turns gray only near the end of an order that is neither evaluated nor cancelled.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class CompleteProgressItem extends BaseProgressAdapter {

    public CompleteProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        return data.get(position).getOperationType().equals("complete");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(data, position, holder, payloads);
        WorkOrderProgressBean bean = data.get(position);
        int size = data.size();
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_processing_completed));
        // A cancelled order always shows the content in normal colour, whatever the row's
        // position.
        if (bean.isCancled()) {
            progressViewHolder.setTipState(true);
            progressViewHolder.setStatusColor(R.color.work_order_list_normal_text_color);
            progressViewHolder.setDescription(bean.getContent());
        } else {
            // For example, with size 3, position 2 is the last row, so the tip is hidden and the
            // description is blank; position 1 shows both.
            progressViewHolder.setTipState(position != size - 1);
            progressViewHolder.setStatusColor(position == size - 1 ? R.color.work_order_list_hint_text_color2 : R.color.work_order_list_normal_text_color);
            progressViewHolder.setDescription(position == size - 1 ? "" : bean.getContent());
        }
        // For size 5, positions 0 to 2 pass the position test, while positions 3 and 4 get a gray
        // line unless the order is evaluated or cancelled.
        if (position < size - 2 || bean.isEvaluated() || bean.isCancled()) {
            // Among the blue cases, row 1 with fold status 2 is drawn dashed instead.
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
