/*
 * Renders the final evaluation step of a work order's progress timeline. The step has two states.
 * When it is the last row and not yet evaluated, it shows as pending: no tip, hint colour, the
 * evaluation entry visible and no score. When evaluated, it shows the evaluation text and the star
 * score. The connector line rule checks the second-to-last row first, then the fold status.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class RevisitProgressItem extends BaseProgressAdapter {

    public RevisitProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        return data.get(position).getOperationType().equals("revisit");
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
        // The tip is hidden only for an unevaluated step in the last row; for example, with size 4
        // this is position 3.
        progressViewHolder.setTipState(!bean.isEvaluated() && position == size - 1 ? false : true);
        progressViewHolder.setStatusColor(bean.isEvaluated() ? R.color.work_order_list_normal_text_color : R.color.work_order_list_hint_text_color2);
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_complete_comment));
        // The evaluation entry is shown exactly when the tip is hidden, so the two always switch
        // together.
        progressViewHolder.setEvaluationVisible(!bean.isEvaluated() && position == size - 1);
        progressViewHolder.setDescription(bean.getEvaluation());
        // In the second-to-last row of an order that is not cancelled, evaluation alone decides
        // blue or gray. In any other case the fold check and blue apply.
        if (!bean.isCancled() && position == size - 2) {
            if (bean.isEvaluated()) {
                progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
            } else {
                progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_gray);
            }
        } else if (data.get(position).progressFoldStatus == 2 && position == 1) {
            progressViewHolder.setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
        } else {
            progressViewHolder.setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
        }
        // The condition reduces to evaluated or not in the last row, so the score is hidden only
        // in the pending state. For example, an unevaluated step at position 3 of 4 hides it.
        progressViewHolder.setScore(bean.isEvaluated() || (!bean.isEvaluated() && position != size - 1) ? true : false, bean.getStars());
    }
}
