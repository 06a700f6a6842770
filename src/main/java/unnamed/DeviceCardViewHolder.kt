/*
 * bind fills the card from one HomeItemUIBean each time the row is bound. It rebuilds the function
 * rows from scratch and sets or clears each listener, so a recycled holder keeps none of an
 * earlier device's rows or clicks. Each tap and long press goes to the controller with the bound
 * item, and the payloads are not read.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.device.list.R
import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.ui.IDeviceListController

/**
 * A device's card: its name, room and state, and while it is online its switch and its other functions
 * (data points), whose values show when the card is opened; taps go to the list's controller. The list's
 * config is taken as the card delegate hands it; the card reads nothing of it.
 */
class DeviceCardViewHolder(
    view: View,
    @Suppress("UNUSED_PARAMETER") config: DeviceListConfig?,
    private val controller: IDeviceListController
) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.tv_device_name)
    private val state: TextView = view.findViewById(R.id.tv_device_state)
    private val switch: TextView = view.findViewById(R.id.tv_device_switch)
    private val more: TextView = view.findViewById(R.id.tv_device_more)
    private val functions: ViewGroup = view.findViewById(R.id.ll_device_dps)

    fun bind(item: HomeItemUIBean, payloads: List<Any>) {
        val context = itemView.context
        name.text = item.title
        val online = context.getString(if (item.isOnline) R.string.device_list_online else R.string.device_list_offline)
        // With no room the state is just the online text; otherwise it reads, for example, Kitchen
        // · Online.
        state.text = if (item.roomBelong.isNullOrEmpty()) online else item.roomBelong + " · " + online
        // A switchStatus of 0 hides the switch. A status of 1 shows it selected and on, and any
        // other non-zero value shows it off. An offline device hides it whatever the status.
        if (item.switchStatus != 0 && item.isOnline) {
            switch.visibility = View.VISIBLE
            switch.isSelected = item.switchStatus == 1
            switch.setText(if (item.switchStatus == 1) R.string.device_list_switch_on else R.string.device_list_switch_off)
            switch.setOnClickListener { controller.onItemSwitchClick(item) }
        } else {
            switch.visibility = View.GONE
            // Drops the listener so the recycled view holds no reference to an earlier item.
            switch.setOnClickListener(null)
        }
        val quick = item.isOnline && item.clientDpList.isNotEmpty()
        more.visibility = if (quick) View.VISIBLE else View.GONE
        // The listener is set even when the view is gone; a gone view takes no clicks.
        more.setOnClickListener { controller.onShowQuickDpClick(item) }
        // bind runs again on recycled holders, so without this removal each rebind would add
        // another set of function rows.
        functions.removeAllViews()
        // The functions show only when the device is online, has data points and is marked to show
        // all sub-items. The rows below are inflated even while the container is hidden.
        functions.visibility = if (quick && item.isShowAllSubItems) View.VISIBLE else View.GONE
        val inflater = LayoutInflater.from(context)
        for (dp in item.clientDpList) {
            val row = inflater.inflate(R.layout.device_list_card_dp, functions, false) as TextView
            row.text = context.getString(R.string.device_list_dp, dp.name, dp.status)
            row.setOnClickListener { controller.onDpClick(item, dp) }
            functions.addView(row)
        }
        itemView.setOnClickListener { controller.onItemClick(item) }
        itemView.setOnLongClickListener {
            controller.onItemLongClick(item)
            // Returning true consumes the long press.
            true
        }
    }
}
