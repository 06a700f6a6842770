/*
 * A startup pipeline task that, when run, hands the SDK's application to the history database
 * holder.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.db

import androidx.annotation.Keep
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.api.start.AbstractPipeLineRunnable

@Keep
class TuyaP2PHistoryPipeLine : AbstractPipeLineRunnable() {
    override fun run() {
        HistoryDatabaseHolder.setApplication(TuyaSmartSdk.getApplication())
    }
}
