package com.tuya.smart.device.list.dp

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.commonbiz.bean.IClientParseBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.commonbiz.bean.SchemaClientParseBean
import com.tuya.smart.device.list.api.bean.DpFormula
import com.tuya.smart.device.list.api.data.IDpFormulaManager
import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.ui.IDpController
import com.tuya.smart.device.list.api.util.UIBeanIdUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import unnamed.DeviceUiDataContainer
import unnamed.ToastUtils

/**
 * Sends a card's data points to its device: its switch, or a value chosen in the dialog of its functions; the
 * card shows what the device then reports (the device list hears the reports). No product of the cloud gives a
 * formula for its numbers, so they are shown as they are.
 */
class DpController(private val context: Context) : IDpController, IDpFormulaManager {

    override fun switchItem(bean: HomeItemUIBean) {
        if (!UIBeanIdUtils.isDevice(bean.id)) {
            return
        }
        val devId = UIBeanIdUtils.getDevId(bean.id)
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId) ?: return
        val dp = DeviceUiDataContainer.switchDp(device) ?: return
        publish(devId, JSONObject().fluentPut(dp, bean.switchStatus != 1))
    }

    /** The dialog of the card's functions opens at the one tapped; each value chosen goes to the device. */
    override fun clickDp(bean: HomeItemUIBean, data: ClientDpUiBean) {
        val dps = bean.clientDpList
        val dialogBeans = dps.mapIndexed { index, dp -> createDialogBean(bean, this, this, dp, index) }
        val listener = object : FamilyDialogUtils.ConfirmReturnListener {
            override fun onConfirm(position: Int, value: Any?) {
                val parser = dialogBeans[position].dpParseBean ?: return
                publish(UIBeanIdUtils.getDevId(bean.id), JSONObject().fluentPut(parser.getDpId(), value))
            }
        }
        ContentPagerDialog(context, dialogBeans, false, listener, true).apply {
            setCurrentPage(dps.indexOf(data))
            show()
        }
    }

    /** The parse beans of a card's data points: its device's schema with the values it reported. */
    fun getClientParseBean(id: String): IClientParseBean<*, *>? {
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(UIBeanIdUtils.getDevId(id)) ?: return null
        return SchemaClientParseBean(device.schema, device.dps)
    }

    override fun getDpFormula(uiBean: HomeItemUIBean, data: INumDpParseBean): DpFormula? = null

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
