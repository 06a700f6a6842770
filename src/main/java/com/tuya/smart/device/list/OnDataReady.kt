package com.tuya.smart.device.list

import com.tuya.smart.device.list.api.ui.ListenersHolder

/** A view of the device list that the list's service tells when new data has been applied. */
interface OnDataReady : ListenersHolder
