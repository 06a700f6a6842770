/*
 * Loads the Wi-Fi networks a device reports and passes them to the view. The first request is sent
 * during construction. A handler message with code 101 is parsed, and only a non-null list updates
 * the view and renews tId for the next getWifiList.
 */
package com.tuya.smart.camera.wifiswitch.presenter

import android.content.Context
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.wifiswitch.model.WifiSwitchModel
import com.tuya.smart.camera.wifiswitch.utils.WifiSwitchUtils
import com.tuya.smart.camera.wifiswitch.view.IWifiSwitchView
import java.util.Date

class WifiSwitchPresenter(context: Context, private val mView: IWifiSwitchView, val devId: String) : BasePresenter(context) {

    private val mModel = WifiSwitchModel(context, mHandler, devId)

    private var tId = WifiSwitchUtils.generateTId(devId, Date().time)

    /**
     * Property initialisers run in declaration order, so mModel and tId above are already set when
     * this first request is sent.
     */
    init {
        getWifiList()
    }

    fun getWifiList() {
        mModel.getWifiList(tId)
    }


    override fun handleMessage(message: Message?): Boolean {
        if (message != null && message.what == 101) {
            val result = message.obj as Result
            val obj = result.obj as JSONObject
            val wifiValueBeans = WifiSwitchUtils.parseLoadGetListJson(obj)
            if (wifiValueBeans != null) {
                mView.updateList(wifiValueBeans)
                tId = WifiSwitchUtils.generateTId(devId, Date().time)
            }
        }
        return super.handleMessage(message)
    }
}
