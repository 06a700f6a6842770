/*
 * Lists visitor records as rows showing name, time, status and device address, and opens a visitor
 * detail screen when a row is tapped. Records arrive through addRecords, and mode decides which
 * fields bindRecord fills. There is only one view type, so the viewType argument is ignored.
 * Nothing here calls notify, so callers must notify the adapter after addRecords or setMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.view.DateFormatter;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordAdapter extends RecyclerView.Adapter {

    private List<VisitorRecord> records;
    private Activity activity;
    /**
     * Starts at -1, which bindRecord treats like any other unknown mode: only the name is set.
     */
    int mode = -1;

    public VisitorRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list counts as empty. isNew true appends to the records already held, and false
     * clears them first. Example: holding 10 records, adding 5 with true gives 15, and with false
     * gives 5.
     */
    public void addRecords(List<VisitorRecord> records, boolean isNew) {
        if (records == null)
            records = new ArrayList<VisitorRecord>();
        if (this.records == null)
            this.records = new ArrayList<VisitorRecord>();

        if (!isNew)
            this.records.clear();
        this.records.addAll(records);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((RecordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The backing list is created only by the first addRecords, so the count is 0 until then.
        if (records == null)
            return 0;
        return this.records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public RecordViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        RecordViewHolder recordHolder = new RecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.comm_visitor_record_item, viewGroup, false));
        return recordHolder;
    }

    public void bindRecord(RecordViewHolder holder, int position) {
        final VisitorRecord record = records.get(position);
        holder.getNameView().setText(record.getName());
        // Mode 0 fills the time and the fixed status text from resources and leaves the device
        // address view untouched. Mode 1 fills time, access type and device address, using "" for
        // null values. Any other mode sets none of these, so a recycled holder keeps its old text
        // in those views.
        switch (mode){
            case 0:
                holder.getTimeView().setText(DateFormatter.formatDate(record.getVisitorTime(), "yyyy-MM-dd HH:mm:ss"));
                holder.getStatusView().setText(activity.getString(R.string.ty_community_visitor_not_visit));
                break;
            case 1:
                holder.getTimeView().setText(DateFormatter.formatDate(record.getVisitorTime(), "yyyy-MM-dd HH:mm:ss"));
                if (record.getAccessType() != null)
                    holder.getStatusView().setText(record.getAccessType());
                else
                    holder.getStatusView().setText("");
                if (record.getDeviceAddress() != null)
                    holder.getDeviceAddressView().setText(record.getDeviceAddress());
                else
                    holder.getDeviceAddressView().setText("");
                break;
            default:
                break;
        }

        // A new listener on each bind captures this position's record, so a recycled row opens the
        // record it now shows. The visitor id is passed as the "visitor_id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                Intent intent = new Intent(activity, VisitorQRInfoActivity.class);
                intent.putExtra("visitor_id", record.getVisitorId());
                ActivityNavigator.startActivity(activity, intent, 0, false);
            }
        });

    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView statusView;
        private TextView deviceAddressView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_visitor_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_visitor_time);
            statusView = (TextView) itemView.findViewById(R.id.tv_visitor_status);
            deviceAddressView = (TextView) itemView.findViewById(R.id.tv_visitor_enter_deviceAddress);
        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getDeviceAddressView() {
            return deviceAddressView;
        }

    }
}
