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

    private val allDevices = RoomUIBean().apply {
        id = -1
        name = MicroContext.getApplication().getString(R.string.ty_all_device)
    }
    private var rooms: List<IRoomUIBean> = listOf(allDevices)
    private var devices: List<HomeItemUIBean> = emptyList()
    private var pager: PagerWrapper? = null
    private var current = 0

    fun bindPager(pager: PagerWrapper) {
        this.pager = pager
        pager.pager.adapter = this
    }

    fun setData(rooms: List<IRoomUIBean>, devices: List<HomeItemUIBean>) {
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
        val items = filter?.filterRooms(devices, room)?.toMutableList() ?: devices.toMutableList()
        filter?.applyRoomFilter(items, room)
        holder.cards.items = items
        holder.empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    inner class RoomPage(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_room_name)
        val empty: View = view.findViewById(R.id.tv_room_empty)
        val list: RecyclerView = view.findViewById(R.id.rv_room_devices)
        val cards = CardAdapter()

        init {
            list.layoutManager = LinearLayoutManager(view.context)
            list.adapter = cards
        }
    }

    inner class CardAdapter : RecyclerView.Adapter<Card>() {
        var items: List<HomeItemUIBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card =
            Card(inflater.inflate(R.layout.device_list_card, parent, false))

        override fun onBindViewHolder(holder: Card, position: Int) {
            holder.bind(items[position])
        }
    }

    inner class Card(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.tv_device_name)
        private val state: TextView = view.findViewById(R.id.tv_device_state)
        private val switch: TextView = view.findViewById(R.id.tv_device_switch)
        private val more: TextView = view.findViewById(R.id.tv_device_more)
        private val functions: ViewGroup = view.findViewById(R.id.ll_device_dps)

        fun bind(item: HomeItemUIBean) {
            val context = itemView.context
            name.text = item.title
            val online = context.getString(if (item.isOnline) R.string.device_list_online else R.string.device_list_offline)
            state.text = if (item.roomBelong.isNullOrEmpty()) online else item.roomBelong + " · " + online
            if (item.switchStatus != 0 && item.isOnline) {
                switch.visibility = View.VISIBLE
                switch.isSelected = item.switchStatus == 1
                switch.setText(if (item.switchStatus == 1) R.string.device_list_switch_on else R.string.device_list_switch_off)
                switch.setOnClickListener { controller.onItemSwitchClick(item) }
            } else {
                switch.visibility = View.GONE
                switch.setOnClickListener(null)
            }
            val quick = item.isOnline && item.clientDpList.isNotEmpty()
            more.visibility = if (quick) View.VISIBLE else View.GONE
            more.setOnClickListener { controller.onShowQuickDpClick(item) }
            functions.removeAllViews()
            functions.visibility = if (quick && item.isShowAllSubItems) View.VISIBLE else View.GONE
            for (dp in item.clientDpList) {
                val row = inflater.inflate(R.layout.device_list_card_dp, functions, false) as TextView
                row.text = context.getString(R.string.device_list_dp, dp.name, dp.status)
                row.setOnClickListener { controller.onDpClick(item, dp) }
                functions.addView(row)
            }
            itemView.setOnClickListener { controller.onItemClick(item) }
            itemView.setOnLongClickListener {
                controller.onItemLongClick(item)
                true
            }
        }
    }
}
