/*
 * Binds the empty-home row of a device list, matched to HomeUIEmpty items through getItemClass. It
 * inflates homepage_item_empty and fills both texts. The add-device text is shown only when the
 * bound item reports admin. Tapping that text records a tracking event with position "mainButton"
 * and then calls the list controller's onAddDeviceClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.device.list.R;
import com.tuya.smart.device.list.api.bean.ui.HomeUIEmpty;
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem;
import com.tuya.smart.device.list.api.ui.IDeviceListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeEmptyDelegate extends BaseHomeDelegate {

    public HomeEmptyDelegate(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(List<? extends IHomeUIItem> list, int i, RecyclerView.ViewHolder viewHolder, List<Object> list1) {
        // Assumes the holder came from this delegate's onCreateViewHolder and that the item at i
        // is a HomeUIEmpty, as the cast below also requires.
        EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
        // This visibility is replaced by the admin check below, so the final state depends only on
        // isAdmin.
        holder.addDeviceText.setVisibility(View.VISIBLE);
        holder.addDeviceText.setText(R.string.ty_home_tip_add_device);
        holder.noDevicesText.setText(R.string.ty_home_empty_tip);
        // Only admins may add devices
        if (((HomeUIEmpty) list.get(i)).isAdmin()) {
            holder.addDeviceText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes no layout space.
            holder.addDeviceText.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The parent is passed so the root's layout params resolve, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = getInflater().inflate(getLayoutId(), viewGroup, false);
        EmptyViewHolder holder = new EmptyViewHolder(view, getController());
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_item_empty;
    }

    @Override
    public Class<? extends IHomeUIItem> getItemClass() {
        return HomeUIEmpty.class;
    }

    /**
     * Looks up both text views once per inflated row, so rebinding reuses them.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private TextView addDeviceText;

        private TextView noDevicesText;


        public EmptyViewHolder(View view, IDeviceListController iDeviceListController) {
            super(view);
            addDeviceText = view.findViewById(R.id.tv_add_device);
            noDevicesText = view.findViewById(R.id.tv_no_devices);
            // The listener is set once per holder, not on each bind, and captures the controller
            // given at creation.
            addDeviceText.setOnClickListener(v -> {
                // Report the click before starting the add-device flow
                Map<String, String> map = new HashMap<>(1);
                map.put("position", "mainButton");
                StatTracker.trackEvent("ty_wrl0uveuc6x1wnpldbkt08u2nu7b0mwr", map);
                iDeviceListController.onAddDeviceClick();
            });

        }
    }
}
