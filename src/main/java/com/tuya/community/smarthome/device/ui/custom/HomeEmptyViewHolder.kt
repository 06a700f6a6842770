package com.tuya.community.smarthome.device.ui.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.smarthome.R
import com.tuya.smart.device.list.api.ui.IDeviceListController

/** The empty room's row: its "add device" entry goes to the list's controller. */
class HomeEmptyViewHolder(view: View, controller: IDeviceListController?) : RecyclerView.ViewHolder(view) {
    val emptyView: View? = view.findViewById(R.id.tv_community_device_list_add)

    init {
        emptyView?.setOnClickListener { controller?.onAddDeviceClick() }
    }
}
