/*
 * Sends an SSID and password to a device and waits up to two minutes for its answer, then reports
 * success, failure or timeout to the view. startLinking hands the request to the model, which is
 * built with the presenter's handler, and then arms the timer. A handler message with code 103 is
 * parsed against devId. A result of 1 or 2 cancels the timer and ends the wait, while any other
 * value leaves the timer running.
 */
package com.tuya.smart.camera.wifiswitch.presenter

import android.app.Activity
import android.content.Context
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.wifiswitch.manager.WiFiSwitchManager
import com.tuya.smart.camera.wifiswitch.model.WifiLinkingModel
import com.tuya.smart.camera.wifiswitch.utils.WifiSwitchUtils
import com.tuya.smart.camera.wifiswitch.view.IWifiLinkingView
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class WifiLinkingPresenter(internal val context: Context, internal val mView: IWifiLinkingView, private val devId: String) : BasePresenter(context) {

    private val mModel = WifiLinkingModel(context, mHandler, devId)

    private var tId = WifiSwitchUtils.generateTId(devId, Date().time)

    /**
     * This Timer is replaced by startTimer once it has been cleared, so a later startLinking
     * schedules on a live Timer.
     */
    private var timer = Timer()

    var cleared = false

    companion object {
        const val TAG = "WifiLinkingPresenter"
        /**
         * 2 * 60 * 1000 ms = 120 000 ms, which is two minutes.
         */
        const val WAIT_TIME = 2 * 60 * 1000L
    }

    private fun startTimer() {
        // Once cleared, whether by cancel or by a fired task, the Timer is cancelled and replaced
        // so that schedule gets a live one. Otherwise the existing Timer is reused and this task
        // is added to it.
        if (cleared) {
            timer.cancel()
            timer = Timer()
            cleared = false
        }
        val task = object : TimerTask() {
            override fun run() {
                // Marks the timer cleared so the next startTimer replaces it; the view callback is
                // posted to the UI thread and needs context to be an Activity.
                cleared = true
                //超时处理
                (context as Activity).runOnUiThread {
                    //关闭通道，中止加载
                    mView.overTime()
                    WiFiSwitchManager.unReceiverMqtt()
                }
            }
        }
        timer.schedule(task, WAIT_TIME)
    }

    fun startLinking(ssid: String, passwd: String) {
        mModel.startLinking(ssid, passwd, tId)
        startTimer()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 103) {
            val result = msg.obj as Result
            L.d(TAG, "Device received reply message")
            // The Result payload must be a fastjson JSONObject, or this cast throws.
            val obj = result.obj as JSONObject
            val parseLoadConnectWifi = WifiSwitchUtils.parseLoadConnectWifi(obj, devId)
            when (parseLoadConnectWifi) {
                1 -> {
                    clearTimer()
                    mView.linkSuccess()
                }
                2 -> {
                    clearTimer()
                    mView.linkFail()
                }
            }

        }
        return super.handleMessage(msg)
    }

    fun clearTimer() {
        if (!cleared) {
            timer.cancel()
            cleared = true
        }
    }
}
