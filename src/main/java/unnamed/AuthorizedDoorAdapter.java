/*
 * Shows each authorized door as a list row with its device name, and passes taps on a row's icon
 * to the presenter's unlockDoor with that row's door. setDoors copies the given list into a list
 * the adapter owns and redraws every row, so later changes to the caller's list do not reach the
 * adapter. The presenter is read when a tap happens, so it can be set before or after the doors.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.smartdoor.R;
import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;

import java.util.ArrayList;
import java.util.List;

public class AuthorizedDoorAdapter extends RecyclerView.Adapter<AuthorizedDoorAdapter.AuthorizedDoorViewHolder> {
    /**
     * Null until the first setDoors call; getItemCount reports 0 until then.
     */
    List<CommunityAuthorizedDoorBean> authorizedDoors;
    private SmartDoorPresenter clickListener;
    Activity activity;

    public AuthorizedDoorAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnDoorClickListener(SmartDoorPresenter listener) {
        clickListener = listener;
    }

    public void setDoors(List<CommunityAuthorizedDoorBean> doors) {
        // A null list is treated as empty, so setDoors(null) clears every row instead of failing.
        if (doors == null) doors = new ArrayList<>();
        if (authorizedDoors == null) authorizedDoors = new ArrayList<>();
        authorizedDoors.clear();
        authorizedDoors.addAll(doors);
        notifyDataSetChanged();
    }

    @Override
    public AuthorizedDoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters of the row layout are not
        // resolved against the RecyclerView.
        return new AuthorizedDoorViewHolder(LayoutInflater.from(activity).inflate(R.layout.smart_door_main_item, null, false));
    }

    @Override
    public void onBindViewHolder(final AuthorizedDoorViewHolder holder, int position) {
        final CommunityAuthorizedDoorBean door = authorizedDoors.get(position);
        holder.getNameView().setText(door.getDeviceName());
        // A new listener is attached on every bind so that it captures the door at this position,
        // not the door a recycled row showed before.
        holder.getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Taps made before setOnDoorClickListener are tracked but unlock nothing.
                if (clickListener != null) {
                    clickListener.unlockDoor(door);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return authorizedDoors != null ? authorizedDoors.size() : 0;
    }

    static final class AuthorizedDoorViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private View iconView;

        public TextView getNameView() {
            return nameView;
        }

        public View getIconView() {
            return iconView;
        }

        public AuthorizedDoorViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_door_name);
            iconView = itemView.findViewById(R.id.ll_door_icon);
        }
    }

}
