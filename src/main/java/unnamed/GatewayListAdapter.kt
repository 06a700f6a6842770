/*
 * Shows one gateway row per DeviceStateBean, each with a name and an icon. An id of "0000" gets
 * the cloud security gateway string and a bundled drawable, while any other id is looked up
 * through TuyaHomeSdk's data instance for the device name and icon URL.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.sdk.security.bean.DeviceStateBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.security.armed.R

class GatewayListAdapter(private var context: Context,
        private var deviceList: List<DeviceStateBean>) :
        RecyclerView.Adapter<GatewayViewHolder>() {

    override fun getItemCount(): Int = deviceList.size

    /**
     * This only replaces the list and makes no notify call here, so the rows change only once the
     * adapter is notified.
     */
    fun setDevices(deviceList: List<DeviceStateBean>) {
        this.deviceList = deviceList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayViewHolder {

        return GatewayViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.homearmed_item_gateway_layout, parent, false))
    }

    override fun onBindViewHolder(holder: GatewayViewHolder, position: Int) {
        if (deviceList[position].deviceId == "0000") {
            holder.nameView().text = context.resources.getString(R.string.hs_cloud_security_gateway);
            holder.iconView().setActualImageResource(R.drawable.armed_action_ic_gateway)
        } else {
            // If no bean exists for the id, the name and the icon both receive null.
            val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceList[position].deviceId)
            holder.nameView().text = deviceBean?.name
            holder.iconView().setImageURI(deviceBean?.iconUrl)
        }
    }
}
