/*
 * Shows vehicle pass records, one row per record with the car number and a line giving pass time
 * and direction. updateRecords either replaces or extends the held list and then redraws every
 * row. onCreateViewHolder and onBindViewHolder forward to createPassRecordViewHolder and
 * bindPassRecord.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.carmanage.R;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PassRecordAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; updateRecords changes it in place and never replaces it.
     */
    private List<PassRecordBean> records = new ArrayList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPassRecord((PassRecordViewHolder) holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<PassRecordBean> list = this.records;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPassRecordViewHolder(parent, viewType);
    }

    /**
     * The screen's name for updateRecords.
     */
    public void setData(List<PassRecordBean> records, boolean contain) {
        updateRecords(records, contain);
    }

    public void updateRecords(List<PassRecordBean> records, boolean contain) {
        // A null list is ignored, so the rows stay as they are and no redraw happens.
        if (records != null) {
            // contain true appends and false replaces. With 5 rows shown, 3 new records give 8
            // rows or 3 rows.
            if (!contain) {
                this.records.clear();
            }
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    public PassRecordViewHolder createPassRecordViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_record_item_layout, parent, false);
        return new PassRecordViewHolder(root);
    }

    public void bindPassRecord(PassRecordViewHolder holder, int position) {
        PassRecordBean record = this.records.get(position);
        // Pass time is formatted as date and time to the second, then joined with two spaces to
        // the direction text from PassDirection.
        String time = CarUiUtils.formatTime(record.getPassTime(), "yyyy-MM-dd HH:mm:ss");
        holder.placeText.setText(record.getCarNum());
        holder.infoText.setText(time + "  " + PassDirection.convert(record.getPassDirection()).getDesc());
    }

    static class PassRecordViewHolder extends RecyclerView.ViewHolder {
        TextView infoText;
        TextView placeText;

        public PassRecordViewHolder(View itemView) {
            super(itemView);
            this.placeText = (TextView) itemView.findViewById(R.id.place);
            this.infoText = (TextView) itemView.findViewById(R.id.pass_information);
        }
    }
}
