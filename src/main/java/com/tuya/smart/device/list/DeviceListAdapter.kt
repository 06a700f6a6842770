/*
 * A ViewPager2 adapter with one page per room, where page 0 is always the "all devices" entry with
 * id -1. Each page holds its own vertical RecyclerView backed by an inner CardAdapter. setData
 * replaces the rooms and devices and rebinds every page. Binding narrows the shared device list
 * for each room through the room filter in the device list service's config, or shows every device
 * when no filter is found. The page index stored by onPageSelected decides which page's list
 * scrollToTop and resetScroll move.
 */
package com.tuya.smart.device.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.RoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.service.AbsDeviceListService
import com.tuya.smart.device.list.api.ui.IDeviceListController
import com.tuya.smart.device.list.api.ui.IDeviceListStyleProvider
import unnamed.DeviceCardViewHolder
import unnamed.ServiceLocator

/**
 * The device list's pages, one a room (all devices first), each a list of the room's cards: a
 * card shows its device's name, room and state, and while it is online its switch and its other functions
 * (data points), whose values show when the card is opened.
 */
class DeviceListAdapter(
    private val inflater: LayoutInflater,
    private val controller: IDeviceListController,
    private val styleProvider: IDeviceListStyleProvider?
) : RecyclerView.Adapter<DeviceListAdapter.RoomPage>() {

    /**
     * This entry is built once per adapter, and its name is read from the app's resources at
     * construction, so the application must already be reachable through MicroContext.
     */
    private val allDevices = RoomUIBean().apply {
        id = -1
        name = MicroContext.getApplication().getString(R.string.ty_all_device)
    }
    private var rooms: List<IRoomUIBean> = listOf(allDevices)
    private var devices: List<HomeItemUIBean> = emptyList()
    private var pager: PagerWrapper? = null
    /**
     * This only stays in step with the pager if the owner calls onPageSelected on every page
     * change, and it starts at 0, the all-devices page.
     */
    private var current = 0

    fun bindPager(pager: PagerWrapper) {
        this.pager = pager
        pager.pager.adapter = this
    }

    fun setData(rooms: List<IRoomUIBean>, devices: List<HomeItemUIBean>) {
        // The all-devices entry is always put first, so two rooms give three pages, and an empty
        // room list still gives one page.
        this.rooms = listOf<IRoomUIBean>(allDevices) + rooms
        this.devices = devices
        notifyDataSetChanged()
    }

    fun onPageSelected(position: Int) {
        current = position
    }

    fun scrollToTop() {
        currentList()?.smoothScrollToPosition(0)
    }

    fun resetScroll() {
        currentList()?.scrollToPosition(0)
    }

    private fun currentList(): RecyclerView? {
        // The pager's first child is its inner RecyclerView. The call returns null when no pager
        // is bound or the selected page is not laid out, so the scroll calls then do nothing.
        val pages = pager?.pager?.getChildAt(0) as? RecyclerView ?: return null
        return (pages.findViewHolderForAdapterPosition(current) as? RoomPage)?.list
    }

    override fun getItemCount(): Int = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomPage =
        RoomPage(inflater.inflate(R.layout.device_list_room_page, parent, false))

    override fun onBindViewHolder(holder: RoomPage, position: Int) {
        val room = rooms[position]
        holder.title.text = room.name
        val filter = ServiceLocator.getService(AbsDeviceListService::class)?.getDeviceListConfig()?.getRoomFilter()
        // The list is copied so that applyRoomFilter can change it in place without touching the
        // shared devices list. With no filter, every room page shows all devices.
        val items = filter?.filterRooms(devices, room)?.toMutableList() ?: devices.toMutableList()
        filter?.applyRoomFilter(items, room)
        holder.cards.items = items
        holder.empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    inner class RoomPage(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_room_name)
        val empty: View = view.findViewById(R.id.tv_room_empty)
        val list: RecyclerView = view.findViewById(R.id.rv_room_devices)
        /**
         * Each page owns its own card adapter, and assigning its items redraws the whole card
         * list.
         */
        val cards = CardAdapter()

        init {
            list.layoutManager = LinearLayoutManager(view.context)
            list.adapter = cards
        }
    }

    inner class CardAdapter : RecyclerView.Adapter<DeviceCardViewHolder>() {
        var items: List<HomeItemUIBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceCardViewHolder =
            DeviceCardViewHolder(inflater.inflate(R.layout.device_list_device_card_small, parent, false), null, controller)

        override fun onBindViewHolder(holder: DeviceCardViewHolder, position: Int) {
            holder.bind(items[position], emptyList())
        }
    }
}
