package com.tuya.smart.device.list.dp

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.ui.IDpController
import com.tuya.smart.device.list.api.util.DeviceIdUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import unnamed.DeviceUiDataContainer
import unnamed.ToastUtils

/**
 * Sends a card's data points to its device; the card shows what the device then reports (the
 * device list hears the reports).
 */
class DpController(private val context: Context) : IDpController {

    override fun switchItem(bean: HomeItemUIBean) {
        if (!DeviceIdUtil.isDevice(bean.id)) {
            return
        }
        val devId = DeviceIdUtil.getDevId(bean.id)
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId) ?: return
        val dp = DeviceUiDataContainer.switchDp(device) ?: return
        publish(devId, JSONObject().fluentPut(dp, bean.switchStatus != 1))
    }

    override fun clickDp(bean: HomeItemUIBean, data: ClientDpUiBean) {
    }

    override fun longClickItem(bean: HomeItemUIBean) {
    }

    private fun publish(devId: String, dps: JSONObject) {
        TuyaHomeSdk.newDeviceInstance(devId).publishDps(dps.toJSONString(), object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtils.showToast(context, error)
            }

            override fun onSuccess() {
            }
        })
    }
}
