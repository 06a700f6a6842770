package com.tuya.smart.upgrade.service

import com.tuya.smart.upgrade.bean.UpdateBean

/** Told whether the app's update tip is to show, with the update and the tip's text. */
interface IUpdateTipListener {
    fun onUpdateTip(show: Boolean, bean: UpdateBean?, tipContent: String)
}
