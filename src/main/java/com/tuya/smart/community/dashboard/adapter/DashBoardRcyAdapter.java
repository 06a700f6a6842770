/*
 * Shows DashBoardBean readings in a RecyclerView. setData replaces the adapter's own copy of the
 * list and redraws every row. Each row is inflated from the layout id given to the constructor. A
 * tap reports the row's current position to the single listener, if one is set.
 */
package com.tuya.smart.community.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.dashboard.R;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;

import java.util.ArrayList;
import java.util.List;

/** The dashboard card's readings, each as its value with its unit over its name. */
public class DashBoardRcyAdapter extends RecyclerView.Adapter<DashBoardRcyAdapter.Holder> {

    public interface OnRecyclerViewListener {
        void onItemClick(View view, int pos);
    }

    private final Context context;
    private final int layoutId;
    /**
     * A private copy, so later changes to the list passed to setData reach the adapter only
     * through another call.
     */
    private final List<DashBoardBean> data = new ArrayList<>();
    private OnRecyclerViewListener listener;

    public DashBoardRcyAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Copies the elements instead of keeping the list itself. beans must not be null, because
     * addAll throws on null.
     */
    public void setData(List<DashBoardBean> beans) {
        data.clear();
        data.addAll(beans);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        DashBoardBean bean = data.get(position);
        // The unit is appended right after the value with no space, or left off when it is null.
        // For example, value "23" with unit "°C" shows "23°C", and a null value shows as "null".
        holder.value.setText(bean.getValue() + (bean.getUnit() == null ? "" : bean.getUnit()));
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than taken from binding, so it stays
                // correct after rows move. It can be RecyclerView.NO_POSITION while the row is
                // being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView value;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.tv_dashboard_value);
            name = itemView.findViewById(R.id.tv_dashboard_name);
        }
    }
}
