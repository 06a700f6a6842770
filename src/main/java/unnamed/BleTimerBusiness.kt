/*
 * Sends asynchronous timer requests through the inherited Business request helper. Each method
 * builds ApiParams from an endpoint name and version, adds post fields, and hands the parsed
 * response to the caller's ResultListener. fetchBleTimerUtc posts a device id and optional
 * comma-joined timer ids and parses a BleTimerUTCBean. checkTimerSupport posts a session-bound
 * bizId with a numeric bizType and parses a Boolean.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaApiParams
import com.tuya.smart.home.sdk.constant.TimerTypeEnum
import com.tuya.smart.timing.api.bean.BleTimerUTCBean

class BleTimerBusiness : Business() {

    private val timezoneUpdateApi: String = "tuya.m.device.timezone.update"
    private val supportNoticeApi: String = "tuya.m.timer.support.notice"
    private val cleanLocalListApi: String = "tuya.m.timer.clean.local.list"

    /**
     * 获取蓝牙定时器的utc时间
     *
     * @param gwId              设备Id
     * @param clientIds         定时器ids
     * @param listener          返回结果
     */
    fun fetchBleTimerUtc(
        gwId: String?,
        clientIds: List<String>?,
        listener: ResultListener<BleTimerUTCBean>
    ) {
        val apiParams: TuyaApiParams = ApiParams(cleanLocalListApi, "1.0")
            apiParams.putPostData("devId", gwId)
            // Leaves out timerIds when the list is null or empty, so the request then carries only
            // devId.
            if (clientIds != null && !clientIds.isEmpty()) {
                apiParams.putPostData("timerIds", joinTimerIds(clientIds))
            }
            asyncRequest(apiParams, BleTimerUTCBean::class.java, listener)
    }

    /**
     * 检查该设备或者群组是否支持定时器
     *
     * @param devId             设备或群组Id
     * @param timerTypeEnum     Tpye类型 （device或group}
     * @param listener          返回结果
     */
    fun checkTimerSupport(
        devId: String,
        timerTypeEnum: TimerTypeEnum,
        listener: ResultListener<Boolean>
    ) {
        val apiParams: TuyaApiParams = ApiParams(supportNoticeApi, "2.0")
            apiParams.isSessionRequire = true
            apiParams.putPostData("bizId", devId)
            // DEVICE maps to 0, and any other TimerTypeEnum value maps to 1.
            val type: Int = if (timerTypeEnum == TimerTypeEnum.DEVICE) {
                0
            } else {
                1
            }
            apiParams.putPostData("bizType", type)
            asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c"; a null or
     * empty list gives an empty string.
     */
    private fun joinTimerIds(clientIds: List<String>?): String {
        if (clientIds == null || clientIds.size == 0) {
            return ""
        }
        val sb: StringBuilder = StringBuilder()
        var i: Int = 0
        val len: Int = clientIds.size
        while (i < len) {
            sb.append(clientIds[i])
            if (i != clientIds.size - 1) {
                sb.append(",")
            }
            i++
        }
        return sb.toString()
    }
}
