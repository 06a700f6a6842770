/*
 * Sends security-home requests through the Business base class. Each method builds ApiParams from
 * an API name and version, sets the home id gid and any post data, and then passes the response
 * class and listener to an async call. Calls that return lists use asyncArrayList with the element
 * class.
 */
package unnamed

import android.text.TextUtils
import com.tuya.sdk.security.bean.armed.ArmDeviceBean
import com.tuya.sdk.security.bean.setting.DelayDateBean
import com.tuya.security.arm.plugin.bean.SchemaBean
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business

class SecurityHomeBusiness : Business() {
    private val delayTimeListApi = "tuya.m.security.home.delay.time.list.get"
    private val initializeApi = "tuya.m.security.home.initialize"

    private val armDeviceApi = "tuya.m.security.home.armdevice.get"

    fun getDelayTimeList(gid: Long?, listener: ResultListener<ArrayList<DelayDateBean>>) {
        var api = ApiParams(delayTimeListApi, "1.0")
        // A null gid throws here, before any request goes out.
        api.gid = gid!!
        asyncArrayList(api, DelayDateBean::class.java, listener)
    }

    fun getArmDevice(gid: Long, listener: ResultListener<ArmDeviceBean>) {
        var api = ApiParams(armDeviceApi, "1.0")
        api.gid = gid
        asyncRequest(api, ArmDeviceBean::class.java, listener)
    }

    fun getProductSchema(gid: Long, productIds: String, listener: ResultListener<ArrayList<SchemaBean>>) {

        val api = ApiParams("tuya.m.security.product.dp.schema.get", "1.0").also {
            it.gid = gid
            // isEmpty is true for null or zero length, so an empty productIds sends no productIds
            // field.
            if (!TextUtils.isEmpty(productIds)) {
                it.putPostData("productIds", productIds)
            }
        }
        asyncArrayList(api, SchemaBean::class.java, listener)
    }

    fun initialize(gid: Long, biz: Int, listener: ResultListener<Boolean>?) {
        // This call uses version 2.0, while the other calls here use 1.0.
        val api = ApiParams(initializeApi, "2.0")
        api.gid = gid
        api.putPostData("biz", biz)
        asyncRequest(api, Boolean::class.java, listener)
    }
}
