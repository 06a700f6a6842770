/*
 * Reacts to device and group info changes for an ArcherControlViewModel by refreshing its data and
 * posting the room name to roomNameLiveData. Every other listener callback falls through to a
 * dynamic proxy built from the shared invocation handler. It also supplies a StatService lookup as
 * a function object.
 */
package unnamed

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IGroupListener
import com.tuya.smart.statapi.StatService
import java.lang.reflect.Proxy

/**
 * Device listener for [ArcherControlViewModel]; callbacks not handled here go to a proxy
 * backed by the shared invocation handler.
 */
class DeviceListenerWrapper internal constructor(
    private val viewModel: ArcherControlViewModel
) : IDevListener by (Proxy.newProxyInstance(
    IDevListener::class.java.classLoader,
    arrayOf<Class<*>>(IDevListener::class.java),
    ListenerProxies.invocationHandler()
) as IDevListener) {

    /**
     * Device info is refreshed before room info. The nickname changes only when both the device
     * bean and its name are non-null.
     */
    override fun onDevInfoUpdate(devId: String?) {
        viewModel.updateDeviceInfo()
        viewModel.updateRoomInfo()
        viewModel.getDeviceBean()?.name?.let { name ->
            ArcherControlViewModel.updateNickName(viewModel, name)
        }
        // When the room bean or its name is missing, an empty string is posted rather than null.
        viewModel.roomNameLiveData.postValue(viewModel.getRoomBean()?.name ?: "")
        L.e(viewModel.getLogTag(), "onDeviceBeanChange")
    }
}

/**
 * Group listener for [ArcherControlViewModel]; callbacks not handled here go to a proxy
 * backed by the shared invocation handler.
 */
class GroupListenerWrapper internal constructor(
    private val viewModel: ArcherControlViewModel
) : IGroupListener by (Proxy.newProxyInstance(
    IGroupListener::class.java.classLoader,
    arrayOf<Class<*>>(IGroupListener::class.java),
    ListenerProxies.invocationHandler()
) as IGroupListener) {

    /**
     * Same refresh pattern as device updates, but group info replaces device info, no nickname
     * changes and groupId goes unused.
     */
    override fun onGroupInfoUpdate(groupId: Long) {
        viewModel.updateGroupInfo()
        viewModel.updateRoomInfo()
        viewModel.roomNameLiveData.postValue(viewModel.getRoomBean()?.name ?: "")
    }
}

// Looks up the StatService implementation registered under its interface name.
internal object StatServiceProvider : () -> StatService {
    /**
     * Each call repeats the lookup, and a null or non-StatService result makes the cast throw.
     */
    override fun invoke(): StatService =
        com.tuya.smart.api.MicroContext.getServiceManager().getService(StatService::class.java.name) as StatService
}
