/*
 * Shows devices in a swipe-menu list. Each row has an icon, a name, an optional room label and a
 * drag handle. setDevices replaces the backing list and rebinds every row, and onBindViewHolder
 * fills each row from its bean. Pressing a row's handle starts a drag on the recyclerView given to
 * the constructor. The dragEnabled flag is read both when binding, to show or hide the handle, and
 * on touch, so a hidden handle never starts a drag.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.family.R;
import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    /**
     * Starts empty so the adapter can be attached before setDevices. setDevices may replace it
     * with null, which getItemCount reports as zero rows.
     */
    private List<DeviceInRoomBean> devices = new ArrayList<>();
    /**
     * The view on which startDrag is called when a row's handle is pressed.
     */
    private SwipeMenuRecyclerView recyclerView;
    private boolean dragEnabled = true;

    public DeviceListAdapter(SwipeMenuRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then rebinds all rows. Later edits
     * to that list only appear after another notify call.
     */
    public void setDevices(List<DeviceInRoomBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.family_recycle_item_device, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        DeviceInRoomBean deviceInRoomBean = devices.get(position);
        // A null or empty icon URL falls back to a bundled drawable, so a recycled row never keeps
        // the previous device's image.
        if (!TextUtils.isEmpty(deviceInRoomBean.getIconUrl())) {
            holder.iconView.setImageURI(Uri.parse(deviceInRoomBean.getIconUrl()));
        } else {
            holder.iconView.setImageResource(R.drawable.family_mist_icon_qt);
        }

        // A null or empty name is set to an empty string explicitly, for the same recycling
        // reason.
        if (!TextUtils.isEmpty(deviceInRoomBean.getName())) {
            holder.nameView.setText(deviceInRoomBean.getName());
        } else {
            holder.nameView.setText("");
        }
        // GONE rather than INVISIBLE, so the handle takes no space when dragging is off.
        holder.touchView.setVisibility(dragEnabled ? View.VISIBLE : View.GONE);

        // Both branches set the visibility, because a recycled row may arrive with the label
        // either hidden or shown.
        if (TextUtils.isEmpty(deviceInRoomBean.getRoomName())) {
            holder.roomView.setVisibility(View.GONE);
        } else {
            holder.roomView.setText(deviceInRoomBean.getRoomName());
            holder.roomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        private SimpleDraweeView iconView;
        private TextView nameView;
        private TextView roomView;
        private ImageView touchView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.ivDevice);
            nameView = (TextView) itemView.findViewById(R.id.tvDeviceName);
            roomView = (TextView) itemView.findViewById(R.id.tvDeviceRoom);
            touchView = (ImageView) itemView.findViewById(R.id.ivTouch);
            touchView.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // The drag starts on ACTION_DOWN only. Returning false leaves the event free for other
            // touch handlers.
            if (dragEnabled && action == MotionEvent.ACTION_DOWN) {
                recyclerView.startDrag(this);
            }
            return false;
        }

    }
}
