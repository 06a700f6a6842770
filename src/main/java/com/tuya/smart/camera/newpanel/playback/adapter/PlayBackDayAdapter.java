/*
 * Shows a horizontal list of playback days in a RecyclerView and marks the chosen day. updateData
 * copies new day beans into the adapter's own list and scrolls to the chosen day, and
 * setSelectTime stores that day and rebinds every row. On binding, each row compares its bean's
 * year-month-day string with the chosen day, writes SELECT or UN_SELECT back into the bean, and
 * styles its text to match. A tap reports the row's bean to the listener given to the constructor.
 * Scrolling works only between onAttachedToRecyclerView and onDetachedFromRecyclerView, because it
 * needs the stored RecyclerView.
 */
package com.tuya.smart.camera.newpanel.playback.adapter;

import com.tuya.smart.ipc.camera.ui.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.camera.uiview.utils.ThemeUtils;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDateBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.Tracer;

public class PlayBackDayAdapter extends RecyclerView.Adapter {
    /**
     * Day key compared with PlayBackDateBean.getYMDString(). While it is empty, rows keep whatever
     * status their beans already carry and scrollToPosition does nothing.
     */
    private String selectDay = "";
    private LayoutInflater mInflater;
    /**
     * Created once in the constructor and refilled in place by updateData. It holds the caller's
     * bean objects, not copies, so the status written in ViewHolder.update is visible to the
     * caller too.
     */
    private List<PlayBackDateBean> mDays;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Non-null only while the adapter is attached. scrollToPosition needs it, so data set before
     * attachment is stored but does not scroll.
     */
    private RecyclerView recyclerView;

    public PlayBackDayAdapter(Context context, OnItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mDays = new ArrayList<>();
        // The listener is stored under the adapter's monitor. The click handler later reads the
        // field without locking and checks it for null.
        synchronized (this) {
            this.mOnItemClickListener = listener;
        }
    }

    /**
     * Static accessor used by the inner ViewHolder to read the current selection key from the
     * adapter instance passed in.
     */
    static String getSelectDay(PlayBackDayAdapter adapter) {
        String selectDay = adapter.selectDay;
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        return selectDay;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that scrollToPosition can move the list after updateData.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so that later updateData calls skip scrolling, and so the adapter does not keep
        // a reference to a view it has left.
        this.recyclerView = null;
    }


    /**
     * Only stores the key and rebinds all rows, so each row recomputes SELECT or UN_SELECT. It
     * does not scroll; scrolling happens only from updateData.
     */
    public void setSelectTime(String day) {
        this.selectDay = day;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        // Counts entries in mDays, which always match the positions that onBindViewHolder indexes.
        return mDays != null ? mDays.size() : 0;
    }

    /**
     * A null argument keeps the current entries. In both cases the adapter then tries to scroll to
     * the selected day, so a repeated call can re-centre the list without new data.
     */
    public void updateData(List<PlayBackDateBean> days) {
        if (days != null) {
            mDays.clear();
            mDays.addAll(days);
        }
        scrollToPosition();
    }

    /**
     * Returns early when no day is selected, when the adapter is detached, or when there are no
     * days. Otherwise it scans linearly, and the first matching index wins if several beans share
     * a key. Example: with three beans whose second has a key equal to selectDay, the loop stops
     * at i = 1 and the list scrolls to position 1. With no match the index stays -1 and nothing
     * moves.
     */
    private void scrollToPosition() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        if (TextUtils.isEmpty(selectDay) || recyclerView == null || isEmpty()) {
            return;
        }

        int selectPosition = -1;
        for (int i = 0; i < mDays.size(); i++) {
            PlayBackDateBean day = mDays.get(i);
            // TextUtils.equals tolerates a null key from a bean and then simply reports no match.
            if (TextUtils.equals(selectDay, day.getYMDString())) {
                selectPosition = i;
                break;
            }
        }

        if (selectPosition >= 0) {
            recyclerView.scrollToPosition(selectPosition);
        }
    }

    public boolean isEmpty() {
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        // mDays is assigned in the constructor and never reassigned, so this call does not meet a
        // null list.
        return mDays.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw RecyclerView.Adapter type, so this override
        // receives the base holder type. The cast holds because onCreateViewHolder only ever
        // returns the inner ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes mDays directly, so it must be below getItemCount().
        holder.update(mDays.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same single layout.
        ViewHolder holder = onCreateDayViewHolder(parent, viewType);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        return holder;
    }

    public ViewHolder onCreateDayViewHolder(ViewGroup parent, int viewType) {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        // Inflates with the parent so layout params resolve, but passes attachToRoot false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.camera_newui_cloud_days_recycle_item, parent, false));
    }

    /**
     * Inner, non-static class, so it can reach the adapter's selectDay and listener through
     * PlayBackDayAdapter.this.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv;

        ViewHolder(View itemView) {
            super(itemView);
            mTv = (TextView) itemView.findViewById(R.id.tv_day);
            // Every row gets the same fixed content description, independent of the day shown.
            mTv.setContentDescription("tuya_ipc_cloud_date");
        }

        /**
         * The status is recomputed only when a day is selected. It is written into the bean itself
         * before styling, so the bean and the view agree. The label uses "." between month and
         * day.
         */
        public void update(final PlayBackDateBean day) {
            if (!TextUtils.isEmpty(getSelectDay(PlayBackDayAdapter.this))) {
                String ymdString = day.getYMDString();
                if (TextUtils.equals(getSelectDay(PlayBackDayAdapter.this), ymdString)) {
                    day.setStatus(PlayBackDateBean.STATUS.SELECT);
                } else {
                    day.setStatus(PlayBackDateBean.STATUS.UN_SELECT);
                }
            }
            mTv.setText(day.getMonthAndDay("."));
            setBtStatus(mTv, day.getStatus());

            // The listener is replaced on every bind and captures the bean just bound. When a
            // recycled view is reused, a tap therefore reports the current row's bean, not an
            // earlier one.
            this.itemView.setTag(day);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                    // The tracker is notified first, then the listener. The adapter does not
                    // change selectDay on a tap, so the highlight moves only when the caller calls
                    // setSelectTime.
                    ViewTrackerAgent.onClick(v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(day);
                    }
                    Tracer.pulse();
                    Tracer.mark(0);
                    Tracer.pulse();
                }
            });
        }
    }

    /**
     * Applies the full style for a status. Both branches set the selected state, size, colour and
     * boldness, so a recycled TextView never keeps the previous row's look. A null status makes
     * the enum switch throw NullPointerException. Any other status value leaves the view as it
     * was.
     */
    public static void setBtStatus(TextView mTv, PlayBackDateBean.STATUS status) {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        switch (status) {
            case SELECT:
                mTv.setSelected(true);
                // TextView.setTextSize(float) uses sp units, so the selected day is 17sp and bold.
                // Unselected days are 14sp and not bold.
                mTv.setTextSize(17);
                // The colour comes from the theme attribute's resolved TypedValue data, so each
                // theme can supply its own selected and normal colours.
                mTv.setTextColor(ThemeUtils.getTypedValueByAttribute(mTv.getContext(), R.attr.camera_cloud_day_selected_text_color).data);
                mTv.getPaint().setFakeBoldText(true);
                break;
            case UN_SELECT:
                mTv.setSelected(false);
                mTv.setTextSize(14);
                mTv.setTextColor(ThemeUtils.getTypedValueByAttribute(mTv.getContext(), R.attr.camera_cloud_day_normal_text_color).data);
                mTv.getPaint().setFakeBoldText(false);
                break;
        }
    }


    /**
     * Receives the bean bound to the tapped row, carrying the status last written during binding.
     */
    public interface OnItemClickListener {
        void onClick(PlayBackDateBean day);
    }

}
