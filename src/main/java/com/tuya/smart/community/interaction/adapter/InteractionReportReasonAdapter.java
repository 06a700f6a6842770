/*
 * Shows complaint reasons as a single-choice list: each row has the reason text and a checkbox
 * that is checked only on the row whose position equals selectedPosition. A tap on the row and a
 * tap on its checkbox both go through dispatchSelection to onItemSelected, which stores the reason
 * id and position, redraws every row so the old check is cleared, and then calls the
 * OnCheckedChangeListener. The caller reads the choice back with getSelectedReasonId. The reasons
 * list is a package-visible field filled from outside, and a null list counts as zero rows.
 */
package com.tuya.smart.community.interaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborComplaintReasonBean;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.house.security.view.widget.CommunityCheckBoxWithAnim;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.List;

import unnamed.Tracer;

public class InteractionReportReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Not assigned inside this class; after assigning or changing it the caller has to notify the
     * adapter, and getItemCount treats null as empty.
     */
    List<TuyaCommunityNeighborComplaintReasonBean> reasons;
    /**
     * Written only by onItemSelected and returned by getSelectedReasonId; it keeps the last chosen
     * id and is never reset here.
     */
    private String selectedReasonId = "";

    /**
     * Carries no arguments; a listener reads the new choice through getSelectedReasonId, which is
     * already updated when the callback runs.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

    /**
     * Row index of the current choice; -1 matches no position, so every checkbox starts unchecked.
     */
    int selectedPosition = -1;
    /**
     * Null until setOnCheckedChangeListener; selection is still recorded while it is null, just
     * without a callback.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public InteractionReportReasonAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static and given the adapter explicitly; both click handlers in ReasonViewHolder call it, so
     * a row tap and a checkbox tap select in exactly the same way.
     */
    static void dispatchSelection(InteractionReportReasonAdapter adapter, TuyaCommunityNeighborComplaintReasonBean bean,
            int position) {
        adapter.onItemSelected(bean, position);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
    }

    /**
     * State is updated before notifyDataSetChanged and the listener, so rebound rows and the
     * callback both see the new choice. Example: with row 1 selected, a tap on row 3 sets
     * selectedPosition to 3, the redraw unchecks row 1 and checks row 3. Tapping the selected row
     * again keeps it selected and still fires the listener.
     */
    private void onItemSelected(TuyaCommunityNeighborComplaintReasonBean bean, int position) {
        selectedReasonId = bean.getComplaintReasonId();
        selectedPosition = position;
        notifyDataSetChanged();
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged();
        }
    }

    /**
     * An inner class, not static, so its handlers can pass the enclosing adapter to
     * dispatchSelection; the title and checkbox views are looked up once per holder.
     */
    private class ReasonViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        CommunityCheckBoxWithAnim checkBox;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_select_type);
        }


        /**
         * The selection is dispatched first, so the adapter state and listener are updated before
         * the Tracer calls that follow.
         */
        private void onItemClicked(TuyaCommunityNeighborComplaintReasonBean bean, int position, View v) {
            dispatchSelection(InteractionReportReasonAdapter.this, bean, position);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
        }

        /**
         * Selects the same way as a row tap, but here dispatchSelection runs after the Tracer
         * calls.
         */
        private void onCheckBoxClicked(TuyaCommunityNeighborComplaintReasonBean bean, int position, View v) {
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            dispatchSelection(InteractionReportReasonAdapter.this, bean, position);
        }

        /**
         * Everything is reapplied on each bind because holders are recycled: text, tag, both
         * listeners and the checkbox state.
         */
        public void bind(TuyaCommunityNeighborComplaintReasonBean bean,
                         int position) {

            // A null reason text is shown as an empty string instead of being passed to setText.
            titleView.setText(bean.getComplaintReason() == null ? "" : bean.getComplaintReason());
            itemView.setTag(position);
            // Each listener captures the bean and position of this bind, replacing the ones from
            // the holder's earlier use.
            ClickThrottle.setClickListener(itemView, v -> onItemClicked(bean, position, v));
            ClickThrottle.setClickListener(checkBox, v -> onCheckBoxClicked(bean, position, v));
            // Both branches set the state explicitly, so a recycled holder that was checked is
            // cleared when it shows a different row.
            if (position == selectedPosition) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
        }
    }

    /**
     * Every row uses item_interaction_report_reason, inflated with attachToRoot false so
     * RecyclerView attaches it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReasonViewHolder holder = new ReasonViewHolder(inflater.inflate(R.layout.item_interaction_report_reason, parent, false));
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        // reasons is read only after the Tracer calls; the cast holds because onCreateViewHolder
        // only creates ReasonViewHolder.
        TuyaCommunityNeighborComplaintReasonBean bean = reasons.get(position);
        ((ReasonViewHolder) holder).bind(bean, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder before reasons
        // is assigned.
        int count = reasons != null ? reasons.size() : 0;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        return count;
    }

    /**
     * Returns the initial value until a row is selected, and afterwards the id of the last
     * selected reason.
     */
    public String getSelectedReasonId() {
        return selectedReasonId;
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks while selection keeps working.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        this.checkedChangeListener = checkedChangeListener;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
    }
}
