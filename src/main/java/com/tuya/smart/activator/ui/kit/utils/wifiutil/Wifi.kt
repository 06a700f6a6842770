package com.tuya.smart.activator.ui.kit.utils.wifiutil

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.provider.Settings
import java.util.concurrent.CopyOnWriteArrayList

/** The phone's Wi-Fi: whether it is connected, the network's name, and who hears of it. */
class Wifi private constructor() {
    interface WifiCallback {
        fun onWifiConnected(ssid: String)

        fun onSsidChanged(ssid: String)
    }

    private var application: Application? = null
    private val callbacks = CopyOnWriteArrayList<WifiCallback>()
    private var lastSsid = ""

    /** The phone joining a network, or another one, is told to the callbacks. */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isWifiConnected()) {
                lastSsid = ""
                return
            }
            val ssid = getCurrentSsid()
            for (callback in callbacks) {
                if (lastSsid.isEmpty()) callback.onWifiConnected(ssid) else if (ssid != lastSsid) callback.onSsidChanged(ssid)
            }
            lastSsid = ssid
        }
    }

    fun init(application: Application) {
        if (this.application !== application) {
            application.registerReceiver(receiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        }
        this.application = application
    }

    /** The callback hears at once of the network the phone is on, as the platform's sticky broadcast tells it. */
    fun addWifiCallback(callback: WifiCallback) {
        callbacks.add(callback)
        if (isWifiConnected()) {
            lastSsid = getCurrentSsid()
            callback.onWifiConnected(lastSsid)
        }
    }

    fun removeWifiCallback(callback: WifiCallback) {
        callbacks.remove(callback)
    }

    private fun manager() = application?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    fun isWifiConnected(): Boolean {
        val info = manager()?.connectionInfo
        return info != null && info.networkId != -1
    }

    /** The connected network's name without its quotes; "" when none is connected or it can't be read. */
    fun getCurrentSsid(): String {
        val ssid = if (isWifiConnected()) manager()?.connectionInfo?.ssid else null
        if (ssid == null || ssid == WifiManager.UNKNOWN_SSID) {
            return ""
        }
        return ssid.removeSurrounding("\"")
    }

    fun openWifiSettings() {
        application?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmStatic
        val instance: Wifi by lazy { Wifi() }
    }
}
