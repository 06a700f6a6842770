/*
 * Shows each open-door record as a row with its entrance address, its time formatted as yyyy-MM-dd
 * HH:mm:ss, and its status text. setRecords copies the given list into a list the adapter owns and
 * redraws every row. Rows have no click handling, so the adapter only displays data.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.smartdoor.R;
import com.tuya.smart.smartdoor.bean.CommunityOpenDoorRecordBean;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorRecordAdapter extends RecyclerView.Adapter<OpenDoorRecordAdapter.OpenDoorRecordViewHolder> {

    /**
     * Null until the first setRecords call; getItemCount reports 0 until then.
     */
    List<CommunityOpenDoorRecordBean> records;
    Activity activity;

    public OpenDoorRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setRecords(List<CommunityOpenDoorRecordBean> records) {
        // A null list is treated as empty, so setRecords(null) clears the rows instead of failing.
        if (records == null) records = new ArrayList<>();
        // The adapter keeps its own list, so later changes to the caller's list do not reach it
        // until the next setRecords call.
        if (this.records == null) this.records = new ArrayList<>();
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }


    @Override
    public OpenDoorRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters of the row layout are not
        // resolved against the RecyclerView.
        return new OpenDoorRecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.smart_open_door_record_item, null, false));
    }


    @Override
    public void onBindViewHolder(final OpenDoorRecordViewHolder holder, int position) {
        // The position comes from the RecyclerView and stays within getItemCount, which reads the
        // same list.
        final CommunityOpenDoorRecordBean record = records.get(position);
        holder.addressView.setText(record.getEntranceGuardAddress());
        holder.openTimeView.setText(TimeFormatUtil.format(record.getEntranceGuardTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.statusView.setText(record.getRecordStatus());
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    static final class OpenDoorRecordViewHolder extends RecyclerView.ViewHolder {

        TextView addressView;
        TextView openTimeView;
        TextView statusView;

        public OpenDoorRecordViewHolder(View itemView) {
            super(itemView);
            // The address is shown in the view with the tv_door_name id, which belongs to this
            // record row layout.
            addressView = (TextView) itemView.findViewById(R.id.tv_door_name);
            openTimeView = (TextView) itemView.findViewById(R.id.tv_door_open_time);
            statusView = (TextView) itemView.findViewById(R.id.tv_door_status);
        }

    }

}
