package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.sdk.bean.DeviceBean

/** The cloud requests of activating a device by its code (no line of the tree names their APIs). */
class ProductGuideBusiness : Business() {

    /** Binds the device that carries this code (a cellular device that reached the cloud by itself) to the home. */
    fun queryDevice(deviceCode: String?, homeId: Long, listener: Business.ResultListener<DeviceBean>) {
        val params = ApiParams("tuya.m.device.code.bind", "1.0")
        params.setSessionRequire(true)
        params.putPostData("code", deviceCode)
        params.putPostData("homeId", homeId)
        asyncRequest(params, DeviceBean::class.java, listener)
    }

    /** The id of the device made in the home for this code, with the home's pairing token. */
    fun fetchDevIdByCode(homeId: Long, token: String?, code: String?, listener: Business.ResultListener<Any>) {
        val params = ApiParams("tuya.m.device.code.create", "1.0")
        params.setSessionRequire(true)
        params.putPostData("homeId", homeId)
        params.putPostData("token", token)
        params.putPostData("code", code)
        asyncRequest(params, listener)
    }

    /** The id of the device that a link-mode device (its product key and uuid) becomes in the home. */
    fun fetchDevIdByPlan(homeId: Long, productKey: String?, uuid: String?, listener: Business.ResultListener<String>) {
        val params = ApiParams("tuya.m.device.link.bind", "1.0")
        params.setSessionRequire(true)
        params.putPostData("homeId", homeId)
        params.putPostData("productKey", productKey)
        params.putPostData("uuid", uuid)
        asyncRequest(params, String::class.java, listener)
    }
}
