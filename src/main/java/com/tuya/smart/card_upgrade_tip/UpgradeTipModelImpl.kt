/*
 * Converts update tip notifications into UpgradeTipBean events for the callback. Creating the
 * instance registers it with relationService, so onDestroy must be called to unregister it and
 * drop the callback.
 */
package com.tuya.smart.card_upgrade_tip

import android.content.Context
import com.tuya.smart.common_card_api.IDataCallback
import com.tuya.smart.common_card_api.upgradetip.IUpgradeTipModel
import com.tuya.smart.common_card_api.upgradetip.bean.UpgradeTipBean
import com.tuya.smart.common_card_api.upgradetip.bean.UpgradeTipStatus
import com.tuya.smart.upgrade.UpdateUtil
import com.tuya.smart.upgrade.bean.UpdateBean
import com.tuya.smart.upgrade.service.IUpdateTipListener
import com.tuya.smart.upgrade.service.relationService

class UpgradeTipModelImpl(private var callback: IDataCallback?) : IUpgradeTipModel,
    IUpdateTipListener {

    init {
        relationService.register(this)
    }

    override fun onUpdateTip(show: Boolean, bean: UpdateBean?, tipContent: String) {
        val hideBean = UpgradeTipBean(UpgradeTipStatus.HIDE)

        // A show request without an UpdateBean falls through to hide, since the click action needs
        // the bean.
        if (show && bean != null) {
            // Starts the update flow for the bean; a null context makes the tap do nothing.
            val click: ((Context?) -> Unit) = {
                it?.let { context ->
                    UpdateUtil.handleUpdate(context, bean, null)
                }
            }
            val tipBean = UpgradeTipBean(
                UpgradeTipStatus.SHOW,
                tipContent,
                click
            )
            callback?.onEvent(tipBean)
        } else {
            callback?.onEvent(hideBean)
        }

    }

    override fun onDestroy() {
        callback = null
        relationService.unregister(this)
    }
}
