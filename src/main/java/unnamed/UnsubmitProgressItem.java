/*
 * Renders the "unsubmit" step of a work order's progress timeline as a bare status row. It shows
 * the status text in hint colour and hides the tip, both connector lines and the time. Unlike the
 * other step types, it does not read the row's bean, so position, cancelled flag and fold status
 * have no effect here.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;

import java.util.List;

public class UnsubmitProgressItem extends BaseProgressAdapter {

    public UnsubmitProgressItem(Context mContext, WorkOrderProgressPresenter mPresenter, WorkOrderEvaluatePresenter mEvaluatePresenter) {
        super(mContext, mPresenter, mEvaluatePresenter);
    }

    @Override
    protected boolean matchesItem(List<WorkOrderProgressBean> data, int position) {
        return data.get(position).getOperationType().equals("unsubmit");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    @Override
    protected void bindItem(List<WorkOrderProgressBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base binding runs first, so the hidden lines and time set below override anything it
        // shows.
        super.bindItem(data, position, holder, payloads);
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        progressViewHolder.setStatusText(mContext.getResources().getString(R.string.ty_community_work_order_category_appending));
        progressViewHolder.setStatusColor(R.color.work_order_list_hint_text_color2);
        progressViewHolder.setTipState(false);
        progressViewHolder.setTopLineVisible(false);
        progressViewHolder.setBottomLineVisible(false);
        // False hides the time and passes empty text, so no earlier time remains visible on a
        // reused holder.
        progressViewHolder.setTime(false, "");
    }
}
