package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * The control page's model of a device (or a group, when [groupId] is set): its bean, its room's name and its
 * nickname, kept current by the device's listener [DeviceListenerWrapper] while the model lives.
 */
class ArcherControlViewModel(private val devId: String?, private val groupId: Long) : ViewModel() {
    val roomNameLiveData = MutableLiveData<String>()
    val nickNameLiveData = MutableLiveData<String>()

    private var deviceBean: DeviceBean? = null
    private var roomBean: RoomBean? = null
    private val device: ITuyaDevice? = devId?.let { TuyaHomeSdk.newDeviceInstance(it) }

    init {
        updateDeviceInfo()
        updateRoomInfo()
        device?.registerDevListener(DeviceListenerWrapper(this))
    }

    fun updateDeviceInfo() {
        deviceBean = devId?.let { TuyaHomeSdk.getDataInstance().getDeviceBean(it) }
    }

    /** The page shows a group's room alone, which [updateRoomInfo] reads: the model keeps nothing of the group's own. */
    fun updateGroupInfo() {
    }

    fun updateRoomInfo() {
        roomBean = if (devId != null) {
            TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId)
        } else {
            (TuyaHomeRelationCacheManager.getInstance() as TuyaHomeRelationCacheManager).getRoomBeanByGroup(groupId)
        }
    }

    fun getDeviceBean(): DeviceBean? = deviceBean

    fun getRoomBean(): RoomBean? = roomBean

    fun getLogTag(): String = "ArcherControlViewModel"

    override fun onCleared() {
        device?.unRegisterDevListener()
    }

    companion object {
        fun updateNickName(viewModel: ArcherControlViewModel, name: String) {
            viewModel.nickNameLiveData.postValue(name)
        }
    }
}
