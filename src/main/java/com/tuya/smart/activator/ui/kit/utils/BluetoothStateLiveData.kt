/*
 * One shared LiveData registers a Bluetooth state-change receiver on the SDK application when it
 * gets its first active observer. It unregisters the receiver when the last one goes, so
 * broadcasts are heard only while someone watches, and each one replaces the value.
 */
package com.tuya.smart.activator.ui.kit.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import com.tuya.smart.sdk.TuyaSdk

/** The phone's Bluetooth state (BluetoothAdapter.STATE_*), heard while someone observes it. */
class BluetoothStateLiveData private constructor() : LiveData<Int>() {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the state extra gives BluetoothAdapter.ERROR.
            value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        }
    }

    override fun onActive() {
        TuyaSdk.getApplication().registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onInactive() {
        TuyaSdk.getApplication().unregisterReceiver(receiver)
    }

    companion object {
        private val instance by lazy { BluetoothStateLiveData() }

        @JvmStatic
        fun get(): BluetoothStateLiveData = instance
    }
}
