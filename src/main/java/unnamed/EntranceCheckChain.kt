/*
 * Runs the mini app entrance checks as one ordered chain. Every runCheck builds a fresh
 * EntranceCheck with six checks in a fixed order and returns its result. The DataCollector from
 * the latest run is kept so clearCollected can empty it.
 */
package unnamed

import com.tuya.smart.gzlminiapp.core.api.callback.IGZLResultCallback
import com.tuya.smart.gzlminiapp.core.check.CheckItem
import com.tuya.smart.gzlminiapp.core.check.CheckResponse
import com.tuya.smart.gzlminiapp.core.check.CheckResult
import com.tuya.smart.gzlminiapp.core.check.PreloadCheck
import com.tuya.smart.gzlminiapp.core.utils.GzlLog

class EntranceCheckChain(private val entranceKey: String?) : MiniAppRestartCheck() {
    private var entranceCheck: EntranceCheck? = null
    private var dataCollector: DataCollector? = null

    override fun runCheck(
        builder: CheckItem.CheckContext,
        callback: IGZLResultCallback<CheckResponse<*>>?
    ): CheckResult {
        dataCollector = DataCollector()
        // A null entrance key is passed on as an empty string here and to MiniAppPreCheck.
        entranceCheck = EntranceCheck(entranceKey ?: "")
        // Checks run in the order added, so the pre check and network check come before data
        // collection, preload, permissions and opening.
        entranceCheck!!
            .addCheck(MiniAppPreCheck(entranceKey ?: ""))
            .addCheck(NetworkCheck())
            .addCheck(dataCollector!!)
            .addCheck(PreloadCheck())
            .addCheck(PermissionCheck())
            .addCheck(IdeaOpenMiniAppCheck())
        return entranceCheck!!.checkEntrance(builder, callback)
    }

    /**
     * Does nothing if runCheck has never been called.
     */
    override fun destroy() {
        GzlLog.debug(CheckLogTag.getTag(), "IdeaEntranceCheck.destroy")
        entranceCheck?.destroy()
    }

    fun clearCollected() {
        dataCollector?.clear()
    }
}
