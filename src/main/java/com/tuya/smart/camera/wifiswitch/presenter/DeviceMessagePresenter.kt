/*
 * Asks a device for its Wi-Fi value and shows it, or shows an error dialog if no reply comes
 * within a minute. The model is built with the presenter's handler, and its replies arrive in
 * handleMessage. getWifiValue starts the timeout before sending the request with the current tId.
 * A reply carrying a WifiValueBean cancels the timer, stops MQTT receiving and makes a fresh tId
 * for the next request.
 */
package com.tuya.smart.camera.wifiswitch.presenter

import android.app.Activity
import android.content.Context
import android.os.Message
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.wifiswitch.bean.WifiValueBean
import com.tuya.smart.camera.wifiswitch.manager.WiFiSwitchManager
import com.tuya.smart.camera.wifiswitch.model.DeviceMessageModel
import com.tuya.smart.camera.wifiswitch.utils.WifiSwitchUtils
import com.tuya.smart.camera.wifiswitch.view.IDeviceMessageView
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class DeviceMessagePresenter(val context: Context, val devId: String, internal val mView: IDeviceMessageView) : BasePresenter(context) {

    private val mModel = DeviceMessageModel(context, mHandler, devId)

    /**
     * Built from devId and the current time, and renewed after each reply that is shown.
     */
    private var tId = WifiSwitchUtils.generateTId(devId, Date().time)

    private var timer = Timer()

    /**
     * True once the timer is cancelled or its task has fired, so clearTimer cancels at most once
     * per start.
     */
    var cleared = false

    companion object {
        /**
         * 60 * 1000 ms = 60 000 ms, which is one minute.
         */
        const val WAIT_TIME = 60 * 1000L
    }

    private fun startTimer() {
        cleared = false
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, so view work is posted to the UI thread, and
                // context must be an Activity here.
                cleared = true
                //超时处理
                (context as Activity).runOnUiThread {
                    //关闭通道，中止加载
                    mView.showErrorDialog()
                    WiFiSwitchManager.unReceiverMqtt()
                }
            }
        }
        timer.schedule(task, WAIT_TIME)
    }

    override fun handleMessage(message: Message?): Boolean {
        if (message != null && message.what == 100) {
            // Code 100 must carry a Result; a payload that is not a WifiValueBean is ignored but
            // still passed to the base handler.
            val result = message.obj as Result
            val obj = result.obj
            if (obj is WifiValueBean) {
                mView.updateText(obj)
                mModel.unReceiverMqtt()
                clearTimer()
                tId = WifiSwitchUtils.generateTId(devId, Date().time)
            }
        }
        return super.handleMessage(message)
    }

    fun getWifiValue() {
        startTimer()
        mModel.getWifiValue(tId)
    }

    fun clearTimer() {
        if (!cleared) {
            timer.cancel()
            cleared = true
        }
    }
}
