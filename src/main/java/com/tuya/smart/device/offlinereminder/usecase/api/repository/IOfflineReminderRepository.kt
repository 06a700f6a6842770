/*
 * Declares the repository calls for offline reminders: toggling the reminder, listing quick
 * functions, and reading client and dynamic configuration. Each call reports its outcome through a
 * Business.ResultListener instead of a return value.
 */
package com.tuya.smart.device.offlinereminder.usecase.api.repository

import com.tuya.smart.android.network.Business
import unnamed.ClientConfig
import unnamed.DynamicConfiguration
import unnamed.QuickFunction

interface IOfflineReminderRepository {


    fun setOfflineReminder(hdid: String?, isWarn: Boolean, listener: Business.ResultListener<Boolean>)

    fun getQuickFunctionList(
        hdId: String?, listener: Business.ResultListener<ArrayList<QuickFunction>>
    )

    fun getClientConfig(resultListener: Business.ResultListener<ClientConfig>)

    fun getDynamicConfiguration(hdId: String?, resultListener: Business.ResultListener<DynamicConfiguration>)

}
