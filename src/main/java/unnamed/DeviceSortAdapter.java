/*
 * Shows dashboard readings in a RecyclerView, one row per reading with its name, value and unit.
 * The rows come from a list the adapter owns. A tap on a row's unit goes to the unit click
 * listener along with the row's positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.dashboard.R;
import com.tuya.smart.community.dashboard.bean.DashBoardBean;
import com.tuya.smart.community.dashboard.view.IUnitClickListenter;

import java.util.ArrayList;
import java.util.List;

/** The dashboard's detail list: each reading's name, value and unit; a tap on the unit offers the others. */
public class DeviceSortAdapter extends RecyclerView.Adapter<DeviceSortAdapter.Holder> {
    private final Context context;
    private final List<DashBoardBean> data = new ArrayList<>();
    private IUnitClickListenter unitClickListener;

    public DeviceSortAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DashBoardBean> beans) {
        // The adapter keeps its own copy. If the list from getData were passed back, clear() would
        // empty the very list being copied, so that case is skipped.
        if (beans != data) {
            data.clear();
            data.addAll(beans);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it show in the adapter.
     */
    public List<DashBoardBean> getData() {
        return data;
    }

    public void setOnUnitClickListener(IUnitClickListenter listener) {
        this.unitClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.homepage_item_device_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        DashBoardBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.value.setText(bean.getValue());
        holder.unit.setText(bean.getUnit());
        // The lambda reads the listener field when the tap happens, so a listener set after
        // binding still gets the tap. With no listener set, the tap does nothing.
        holder.unit.setOnClickListener(v -> {
            if (unitClickListener != null) {
                // Passes both the holder's adapter position at tap time and the position the row
                // was bound with.
                unitClickListener.onUnitClick(holder.getAdapterPosition(), v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three text views once for each inflated row, so binding only sets their text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;
        final TextView unit;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_sort_name);
            value = itemView.findViewById(R.id.tv_sort_value);
            unit = itemView.findViewById(R.id.tv_sort_unit);
        }
    }
}
