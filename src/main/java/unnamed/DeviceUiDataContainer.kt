package unnamed

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.bean.IBoolDpParseBean
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.dp.parser.BoolDpParser
import com.tuya.smart.device.list.api.dp.parser.EnumDpParser
import com.tuya.smart.device.list.api.dp.parser.NumDpParser
import com.tuya.smart.device.list.api.bean.RoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDataUpdateListener
import com.tuya.smart.device.list.api.util.UIBeanIdUtils
import com.tuya.smart.device.list.data.DeviceDataReadyNotifier
import com.tuya.smart.device.list.dp.DpController
import com.tuya.smart.device.list.initializer.DeviceDataContainer
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.Collections

/**
 * The device list's cards of the current home, by id, and its rooms. It loads the home's devices
 * through the home SDK and makes a card of each on its own thread, then tells its update listener.
 */
object DeviceUiDataContainer {
    private val thread by lazy { HandlerThread("device-list").apply { start() } }
    private val handler by lazy { Handler(thread.looper) }
    private val container = DeviceDataContainer()

    @JvmStatic
    val map: MutableMap<String, HomeItemUIBean> = Collections.synchronizedMap(LinkedHashMap())

    @JvmStatic
    val roomList: MutableList<RoomUIBean> = Collections.synchronizedList(ArrayList())

    private var updateListener: IDataUpdateListener? = null
    /** The devices whose reports the cards follow. */
    private val followed = java.util.concurrent.ConcurrentHashMap<String, ITuyaDevice>()
    private var rooms: Map<Long, String> = emptyMap()
    private var dataManager: DeviceDataReadyNotifier? = null
    /** Parses a card's data points (the device's schema with its values) and sends them. */
    private var dpController: DpController? = null

    /** The container itself, by the name its family listeners call it. */
    @JvmStatic
    val instance: DeviceUiDataContainer
        get() = this

    @JvmStatic
    fun getLooper(): Looper = thread.looper

    /** The cards of a kind: devices (the list shows no groups, so none is found among those). */
    fun getRepository(clazz: Class<*>): CardRepository = CardRepository(clazz == DeviceBean::class.java)

    @JvmStatic
    fun setUpdateListener(listener: IDataUpdateListener) {
        updateListener = listener
    }

    @JvmStatic
    fun loadData(context: Context, dataManager: DeviceDataReadyNotifier) {
        this.dataManager = dataManager
        dpController = DpController(context.applicationContext)
        refreshCache()
    }

    /** Loads the current home's devices again. */
    @JvmStatic
    fun refreshCache() {
        val homeId = ServiceLocator.getService(AbsFamilyService::class)?.currentHomeId ?: 0
        if (homeId == 0L) {
            return
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                handler.post { apply(bean) }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                dataManager?.notifyError(errorCode, errorMsg)
            }
        })
    }

    private fun apply(home: HomeBean) {
        val devices = home.deviceList ?: emptyList()
        val rooms = HashMap<Long, String>()
        roomList.clear()
        for (room in home.rooms ?: emptyList()) {
            rooms[room.roomId] = room.name
            roomList.add(RoomUIBean().apply {
                id = room.roomId
                name = room.name
            })
        }
        this.rooms = rooms
        val shown = LinkedHashMap<String, HomeItemUIBean>()
        for ((index, device) in devices.withIndex()) {
            val item = toItem(device, rooms, index)
            map[item.id]?.let { item.isShowAllSubItems = it.isShowAllSubItems }
            shown[item.id] = item
            DeviceListenerHub.notifyMapped(device)
            follow(device.devId)
        }
        val kept = devices.map { it.devId }.toSet()
        followed.keys.filter { it !in kept }.forEach { followed.remove(it)?.onDestroy() }
        map.clear()
        map.putAll(shown)
        dataManager?.notifyReady(devices, emptyList())
        updateListener?.onDataUpdate(container, true)
    }

    private fun toItem(device: DeviceBean, rooms: Map<Long, String>, index: Int): HomeItemUIBean =
        HomeItemUIBean().apply {
            id = UIBeanIdUtils.toId(device.devId)
            title = device.name
            iconUrl = device.iconUrl
            isOnline = device.isOnline
            isShared = device.isShare
            val switchValue = device.dps?.get(switchDp(device))
            switchStatus = when (switchValue) {
                true -> 1
                false -> 2
                else -> 0
            }
            clientDpList = functions(device, id)
            roomBelong = rooms[device.roomId]
            roomBelongList = if (rooms.containsKey(device.roomId)) arrayListOf(device.roomId) else arrayListOf()
            clientSortId = (-index).toLong()
            roomSortId = index.toLong()
        }

    /** The card's functions: the device's data points it can be told, but its switch, with their values. */
    private fun functions(device: DeviceBean, id: String): List<ClientDpUiBean> {
        val switch = switchDp(device)
        val parseBean = dpController?.getClientParseBean(id) ?: return emptyList()
        return parseBean.dpParseBeanList.orEmpty().filter { it.dpId != switch }.mapNotNull {
            val parser = when (it) {
                is IBoolDpParseBean -> BoolDpParser(id, it)
                is IEnumDpParseBean -> EnumDpParser(id, it)
                is INumDpParseBean -> NumDpParser(id, it)
                else -> return@mapNotNull null
            }
            ClientDpUiBean().apply {
                parentId = id
                this.id = it.dpId
                name = it.name
                status = parser.getStatusText()
            }
        }
    }

    /** The id of the device's switch: its first data point that is on or off. */
    @JvmStatic
    fun switchDp(device: DeviceBean): String? =
        device.dps?.entries?.filter { it.value is Boolean }?.minByOrNull { it.key.toIntOrNull() ?: Int.MAX_VALUE }?.key

    /** The card of a device follows its reports: each makes the card again from the device the SDK keeps. */
    private fun follow(devId: String) {
        if (followed.containsKey(devId)) {
            return
        }
        val device = TuyaHomeSdk.newDeviceInstance(devId)
        device.registerDevListener(object : IDevListener {
            override fun onDpUpdate(devId: String, dpStr: String) {
                handler.post { update(devId) }
            }

            override fun onRemoved(devId: String) {}
            override fun onStatusChanged(devId: String, online: Boolean) {}
            override fun onNetworkStatusChanged(devId: String, status: Boolean) {}
            override fun onDevInfoUpdate(devId: String) {}
        })
        followed[devId] = device
    }

    private fun update(devId: String) {
        val id = UIBeanIdUtils.toId(devId)
        val old = map[id] ?: return
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId) ?: return
        val item = toItem(device, rooms, 0).apply {
            clientSortId = old.clientSortId
            roomSortId = old.roomSortId
            isShowAllSubItems = old.isShowAllSubItems
        }
        map[id] = item
        updateListener?.onDataUpdate(container, false)
    }

    /** Tells the update listener the cards have changed here (not from a load). */
    @JvmStatic
    fun notifyUpdate(needUpdateDeviceUI: Boolean) {
        handler.post { updateListener?.onDataUpdate(container, false) }
    }

    class CardRepository internal constructor(private val devices: Boolean) {
        /** The device kept by the SDK of a card shown, null for any other id. */
        fun find(id: Any?): Any? =
            if (devices && id is String && map.containsKey(UIBeanIdUtils.toId(id))) TuyaHomeSdk.getDataInstance().getDeviceBean(id) else null

        /** Makes the card of the device again from what the SDK keeps. */
        fun updateInformation(id: Any?) {
            if (id is String) {
                handler.post { update(id) }
            }
        }

        fun setItemUpdating(bean: DeviceBean, updating: Boolean) {
            map[UIBeanIdUtils.toId(bean.devId)]?.isUpdating = updating
        }
    }

    @JvmStatic
    fun resetData() {
        map.clear()
        roomList.clear()
        for (device in followed.values) {
            device.onDestroy()
        }
        followed.clear()
    }
}
