/*
 * Renders the HomeUIEmpty row by inflating community_device_list_empty into a HomeEmptyViewHolder.
 * On bind, the holder's emptyView is shown only when the item's isAdmin is true.
 */
package com.tuya.community.smarthome.device.ui.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.community.smarthome.R
import com.tuya.smart.device.list.api.bean.ui.HomeUIEmpty
import com.tuya.smart.device.list.api.bean.ui.IHomeUIItem

import unnamed.BaseItemDelegate

class HomeEmptyDelegate(context: Context) : BaseItemDelegate(context) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies layout params.
        val view =
            getLayoutInflater().inflate(getLayoutResId(), parent, false)
        // The controller is read when the holder is created, so it must already be set;
        // CustomDelegateProvider sets it right after construction.
        return HomeEmptyViewHolder(view, getDeviceListController())
    }

    override fun onBindViewHolder(
        items: MutableList<out IHomeUIItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as HomeEmptyViewHolder

        viewHolder.emptyView?.visibility = View.VISIBLE

        // Throws ClassCastException if the item at position is not a HomeUIEmpty.
        val item = items[position] as HomeUIEmpty

        // A null emptyView leaves the row unchanged.
        viewHolder.emptyView?.visibility = if (item.isAdmin) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getItemType(): Class<out IHomeUIItem> {
        return HomeUIEmpty::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.community_device_list_empty
    }
}
