package unnamed

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

/** The pairing pages' view of the SDK: the devices it knows. */
class ActivatorSdk private constructor() {
    class DataInstance {
        fun getDev(devId: String?): DeviceBean? = devId?.let { TuyaHomeSdk.getDataInstance().getDeviceBean(it) }
    }

    private val dataInstance = DataInstance()

    fun getDataInstance() = dataInstance

    companion object {
        @JvmStatic
        val instance: ActivatorSdk by lazy { ActivatorSdk() }
    }
}
