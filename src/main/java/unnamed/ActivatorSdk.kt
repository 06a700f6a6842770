package unnamed

import com.community.device.MultiModeRadio
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder
import com.tuya.smart.common.GwActivatorFactory
import com.tuya.smart.common.TuyaLightningDevActiveManager
import com.tuya.smart.common.TuyaSigMeshActivatorImpl
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder
import com.tuya.smart.common.MeshGwWifiActivator
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.interior.api.ITuyaBlePlugin
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.sdk.api.IMultiModeActivator
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

/** The pairing pages' view of the SDK: the devices it knows. */
class ActivatorSdk private constructor() {
    class DataInstance {
        fun getDev(devId: String?): DeviceBean? = devId?.let { TuyaHomeSdk.getDataInstance().getDeviceBean(it) }
    }

    private val dataInstance = DataInstance()

    fun getDataInstance() = dataInstance

    /** The device requests: a device as the cloud has it now. */
    class DeviceService {
        fun queryDev(devId: String?, callback: ITuyaDataCallback<in DeviceBean>) {
            PluginManager.service(ITuyaDevicePlugin::class.java).newTuyaDeviceDataCacheManager()
                .getDevice(devId, object : ITuyaDataCallback<DeviceBean> {
                    override fun onSuccess(result: DeviceBean?) = callback.onSuccess(result)

                    override fun onError(errorCode: String?, errorMessage: String?) = callback.onError(errorCode, errorMessage)
                })
        }
    }

    private val deviceService = DeviceService()

    fun deviceService() = deviceService

    /** The device requests, under the name the code activator calls them by. */
    fun deviceManager() = deviceService

    /** The same, as the link activator reads it. */
    val deviceManager get() = deviceService

    /** The SDK's pairings: a lightning pairing (gateways look for the devices near them and pair them). */
    class Activators {
        fun newLightningActivator(): ITuyaLightningActivator = TuyaLightningDevActiveManager()

        /** A multi-mode pairing: the device reached over BLE first (the BLE radio's stand-in). */
        fun newMultiModeActivator(): IMultiModeActivator = MultiModeRadio()
    }

    private val activators = Activators()

    /** A SIG mesh activation run of the builder's devices into its SIG mesh. */
    fun newSigActivator(builder: TuyaSigMeshActivatorBuilder): ITuyaBlueMeshActivator = TuyaSigMeshActivatorImpl(builder)

    /** A pairing of the gateway the builder names, found on the local network. */
    fun newGwActivator(builder: TuyaGwActivatorBuilder): ITuyaActivator = GwActivatorFactory().newDevActivator(builder)

    fun activator() = activators

    /** The BLE mesh pairings: a mesh gateway given the Wi-Fi network (the gateway radio's stand-in). */
    class BlueMeshService {
        fun newWifiActivator(builder: TuyaBlueMeshActivatorBuilder): ITuyaBlueMeshActivator? = MeshGwWifiActivator(builder)
    }

    private val blueMeshService = BlueMeshService()

    /** The BLE plugin's manager: the BLE devices' pairing. */
    fun getBleManager() = PluginManager.service(ITuyaBlePlugin::class.java).tuyaBleManager

    companion object {
        @JvmStatic
        val instance: ActivatorSdk by lazy { ActivatorSdk() }

        /** The instance, as the SIG mesh activation asks for it. */
        @JvmStatic
        fun getSdkInstance() = instance

        /** The pairings, as the multi-mode activation asks for them. */
        val activatorFactory get() = instance.activator()

        /** The BLE mesh pairings, as the mesh gateway pairing asks for them. */
        @JvmStatic
        fun blueMeshService() = instance.blueMeshService
    }
}
