/*
 * Draws one entry of a work-order progress timeline as a RecyclerView adapter delegate, leaving
 * subclasses to decide which positions they handle. isForViewType and onBindViewHolder cast the
 * untyped item list to List<WorkOrderProgressBean> and forward it to matchesItem and bindItem.
 * ProgressViewHolder binds each entry in a fixed order: time, connecting lines, fold controls,
 * worker, payment and images. It then resets score, evaluation and status colour to defaults and
 * wires the click handlers. Fold clicks write progressFoldStatus on the bean before notifying the
 * fold presenter, and the evaluation and worker taps go to the evaluate presenter or the phone
 * dialer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.adapter.WorkOrderListImageAdapter;
import com.tuya.smart.community.workorder.bean.WorkOrderProgressBean;
import com.tuya.smart.community.workorder.weiget.StarLinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProgressAdapter extends AdapterDelegate {
    /**
     * Receives applyFold calls when the collapsed run of entries is expanded or folded again.
     */
    protected WorkOrderProgressPresenter foldListener;
    /**
     * Receives showEvaluateDialog when the evaluation label is tapped.
     */
    protected WorkOrderEvaluatePresenter actionListener;
    protected Context context;
    protected Context mContext;

    /**
     * context and mContext are set to the same reference, so either field can be used.
     */
    public BaseProgressAdapter(Context context, WorkOrderProgressPresenter listener, WorkOrderEvaluatePresenter actionListener) {
        this.context = context;
        this.mContext = context;
        this.foldListener = listener;
        this.actionListener = actionListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent is passed so the layout params resolve, but the view is not attached (false),
        // because RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_order_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    /**
     * The holder must be the ProgressViewHolder built by onCreateViewHolder, or the cast throws
     * ClassCastException; subclasses can call this first and then override the defaults it sets.
     */
    protected void bindItem(List<WorkOrderProgressBean> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        viewHolder.bindProgress(items, position);
    }

    /**
     * Non-static inner class, so it reads the adapter's context field directly.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ImageView tipIcon;

        private ImageView topLine;

        private ImageView bottomLine;

        private TextView statusText;

        private TextView evaluationText;

        private TextView descText;

        private TextView serviceText;

        private TextView payMethodText;

        private RecyclerView imageList;

        private StarLinearLayout starLayout;

        private TextView timeText;

        private LinearLayout omitLayout;

        private TextView omitNumText;

        private TextView foldText;

        private WorkOrderListImageAdapter imageAdapter;

        /**
         * Kept so bindFoldState can put back the layout's own bottom line after a recycled holder
         * showed the blue or dashed fold drawable.
         */
        private Drawable defaultBottomLineDrawable;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            tipIcon = itemView.findViewById(R.id.iv_progress_tip);
            topLine = itemView.findViewById(R.id.view_line_top);
            bottomLine = itemView.findViewById(R.id.view_line_bottom);
            // Read once at construction, before any bind has changed the image, so it always holds
            // the inflated default.
            defaultBottomLineDrawable = bottomLine.getDrawable();
            statusText = itemView.findViewById(R.id.tv_progress_status);
            evaluationText = itemView.findViewById(R.id.tv_evaluation);
            descText = itemView.findViewById(R.id.tv_desc);
            serviceText = itemView.findViewById(R.id.tv_serviceman);
            payMethodText = itemView.findViewById(R.id.tv_pay_method);
            imageList = itemView.findViewById(R.id.rv_imgs);
            starLayout = itemView.findViewById(R.id.sl_evaluation);
            timeText = itemView.findViewById(R.id.tv_time);
            omitLayout = itemView.findViewById(R.id.ll_omit);
            omitNumText = itemView.findViewById(R.id.tv_omit_num);
            foldText = itemView.findViewById(R.id.tv_fold_progress);
            // Attachments scroll horizontally; one image adapter is made per holder and reused
            // across binds through setImages.
            imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            imageAdapter = new WorkOrderListImageAdapter(context, R.layout.item_work_order_detail_image);
            imageList.setAdapter(imageAdapter);
        }

        /**
         * position must index into progressList; it is used both to pick the bean and to decide
         * the first, last and fold positions.
         */
        public void bindProgress(final List<WorkOrderProgressBean> progressList, final int position) {
            final WorkOrderProgressBean progress = progressList.get(position);
            String dateStr = TimeFormatter.formatTime(context, progress.getOperationTime());
            // setTime hides the time row when the formatted string is empty.
            setTime(true, dateStr);
            // The top line is hidden on the first entry and the bottom line on the last.
            setTopLineVisible(position != 0);
            // In a one-entry list, position 0 is both first and last, so both connecting lines are
            // hidden.
            setBottomLineVisible(position != progressList.size() - 1);
            // bindFoldState changes only the bottom line's image, so the visibility set just above
            // still applies.
            bindFoldState(position, progress);
            bindWorkerName(progress);
            bindPayMethod(progress);
            // Score, evaluation and status colour are reset on every bind because holders are
            // recycled; a subclass's bindItem can switch them back on after calling the base.
            setScore(false, 0);
            bindImages(progress.getAttachments());
            setEvaluationVisible(false);
            setStatusColor(R.color.work_order_list_normal_text_color);
            // Listeners are set again on each bind so that each closure captures the current bean,
            // not one left from a recycled holder.
            ViewClickUtils.setOnClickListener(omitLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // The bean is changed before applyFold so that a rebind reads status 1 and
                    // shows the expanded layout; the fold label below sets 2 instead, which
                    // bindFoldState treats as folded.
                    progress.progressFoldStatus = 1;
                    foldListener.applyFold(false);
                }
            });
            ViewClickUtils.setOnClickListener(foldText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    progress.progressFoldStatus = 2;
                    foldListener.applyFold(true);
                }
            });
            ViewClickUtils.setOnClickListener(evaluationText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    actionListener.showEvaluateDialog(-1);
                }
            });
            ViewClickUtils.setOnClickListener(serviceText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Taps do nothing unless the phone icon is shown, which bindWorkerName draws
                    // only under the same condition.
                    if (!progress.isShowPhoneIcon()) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
                    // does not place the call.
                    Uri data = Uri.parse("tel:" + progress.getWorkerPhoneNum());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
            imageAdapter.setOnImageClickListener(new WorkOrderListImageAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException if getAttachments returns a List that is
                    // not an ArrayList.
                    ArrayList<String> paths = (ArrayList<String>) progress.getAttachments();
                    bundle.putStringArrayList("data_preview_data", paths);
                    bundle.putBoolean("data_show_page", true);
                    bundle.putInt("data_current_position", position);
                    Router.open(Router.buildUrl(context, "community_choose_pic_preview", bundle));
                }
            });
        }

        public void setStatusText(String status) {
            statusText.setText(status);
        }

        public void setStatusColor(int colorId) {
            statusText.setTextColor(context.getResources().getColor(colorId));
        }

        public void setDescription(String text) {
            // A null or empty text hides the row, so no blank gap is left.
            if (TextUtils.isEmpty(text)) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setVisibility(View.VISIBLE);
                descText.setText(text);
            }
        }

        public void setEvaluationVisible(boolean visible) {
            evaluationText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void bindWorkerName(final WorkOrderProgressBean progress) {
            if (TextUtils.isEmpty(progress.getWorkerName())) {
                serviceText.setVisibility(View.GONE);
            } else {
                // A null drawable clears any phone icon left on the end side by an earlier bind of
                // this holder.
                Drawable drawable = progress.isShowPhoneIcon() ? context.getResources().getDrawable(R.drawable.work_order_phone_icon) : null;
                serviceText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                serviceText.setVisibility(View.VISIBLE);
                serviceText.setText(context.getResources().getString(R.string.ty_community_work_order_detail_workname) + " " + progress.getWorkerName());
            }
        }

        public void bindPayMethod(WorkOrderProgressBean bean) {
            String method = "";
            // Only codes 1, 3 and 5 pick a payment-name string; any other code leaves method empty
            // and hides the row below.
            if (bean.getPayMethod() == 1) {
                method = context.getResources().getString(R.string.ty_community_work_order_payment_cash);
            } else if (bean.getPayMethod() == 3) {
                method = context.getResources().getString(R.string.ty_community_work_order_payment_alipay);
            } else if (bean.getPayMethod() == 5) {
                method = context.getResources().getString(R.string.ty_community_work_order_payment_weixin);
            }

            if (!TextUtils.isEmpty(method)) {
                payMethodText.setVisibility(View.VISIBLE);
                // Placeholders are swapped with literal String.replace, not format: a template "%t
                // %m" with amount 20 becomes "<method name> 20".
                String s = context.getString(R.string.ty_community_work_order_charge_template).replace("%t", method);
                payMethodText.setText(s.replace("%m", String.valueOf(bean.getPayAmount())));
            } else {
                payMethodText.setVisibility(View.GONE);
            }
        }

        public void bindImages(List<String> urls) {
            // A null or empty list hides the strip; the image adapter keeps its previous images
            // but they are not shown.
            if (urls == null || urls.isEmpty()) {
                imageList.setVisibility(View.GONE);
            } else {
                imageAdapter.setImages(urls, "");
                imageList.setVisibility(View.VISIBLE);
            }
        }

        public void setScore(boolean visible, int score) {
            if (visible) {
                starLayout.setVisibility(View.VISIBLE);
                starLayout.setScore(score);
            } else {
                starLayout.setVisibility(View.GONE);
            }
        }

        public void setTime(boolean visible, String time) {
            // The row is hidden when the caller passes visible=true but the time string is empty.
            if (visible && !TextUtils.isEmpty(time)) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(time);
            } else {
                timeText.setVisibility(View.GONE);
            }
        }

        // Fold status: 0 = no folding, 1 = expanded, otherwise folded
        private void bindFoldState(int position, final WorkOrderProgressBean itemBean) {
            // Fold controls appear only on the entry at position 1 with a non-zero status. For
            // example, status 2 there shows the omit row with the count and a dashed line, while
            // status 1 shows the fold label and a blue line.
            if (position == 1 && itemBean.getProgressFoldStatus() != 0) {
                if (itemBean.getProgressFoldStatus() == 1) {
                    foldText.setVisibility(View.VISIBLE);
                    omitLayout.setVisibility(View.GONE);
                    setBottomLineImage(R.drawable.shape_line_work_order_progress_blue);
                } else {
                    // INVISIBLE rather than GONE keeps the fold label's space, so the row height
                    // does not jump between states.
                    foldText.setVisibility(View.INVISIBLE);
                    omitLayout.setVisibility(View.VISIBLE);
                    setBottomLineImage(R.drawable.shape_work_order_progress_vertical_dash);
                    // The count string resource is filled with getFlodNum through String.format.
                    omitNumText.setText(String.format(context.getResources().getString(R.string.ty_community_work_order_detail_log_count), itemBean.getFlodNum()));
                }
            } else {
                // Every other position, or status 0, hides both controls and restores the default
                // line, undoing any fold layout from a recycled holder.
                foldText.setVisibility(View.INVISIBLE);
                omitLayout.setVisibility(View.GONE);
                bottomLine.setImageDrawable(defaultBottomLineDrawable);
            }
        }

        public void setTipState(boolean isFinished) {
            // Icon and background are swapped together, so the finished and unfinished looks never
            // mix.
            tipIcon.setImageResource(isFinished ? R.drawable.work_order_progress_finished : R.drawable.work_order_progress_unfinished);
            tipIcon.setBackgroundResource(isFinished ? R.drawable.bg_work_order_progress_tip_selected : R.drawable.bg_work_order_progress_tip_unselected);
        }

        public void setTopLineVisible(boolean visible) {
            topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setBottomLineVisible(boolean visible) {
            bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setBottomLineImage(int drawableId) {
            bottomLine.setImageResource(drawableId);
        }
    }

    /**
     * Subclasses choose, per position, whether this delegate renders the entry.
     */
    protected abstract boolean matchesItem(List<WorkOrderProgressBean> items, int position);

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Unchecked cast: the delegate's items must be a List<WorkOrderProgressBean>, or later
        // reads fail with ClassCastException.
        return matchesItem((List<WorkOrderProgressBean>) items, position);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindItem((List<WorkOrderProgressBean>) items, position, holder, payloads);
    }
}
