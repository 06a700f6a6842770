/*
 * Sends analytics events with a caller-supplied map through the stat service looked up from
 * MicroContext; the two methods differ only in event id. If no service is found the event is
 * skipped, and exceptions from lookup or sending are caught, so reporting failures don't reach
 * callers.
 */
package unnamed

import com.tuya.smart.api.MicroContext
import com.tuya.smart.statapi.StatService

object StatReporter {
    @JvmStatic
    fun trackEvent(map: HashMap<String, String>) {
        try {

            val statService =
                MicroContext.getService(StatService::class.java.name) as StatService?
            statService?.event("ty_77dndwsqu0fnrxra9ssg5hibm62qksq5", map)
        } catch (e: Exception) {
            // 忽略日志上报异常
        }
    }
    @JvmStatic
    fun trackSecondaryEvent(map: HashMap<String, String>) {
        try {

            val statService =
                MicroContext.getService(StatService::class.java.name) as StatService?
            statService?.event("ty_kla9h2pmefa86na52c7kyvr8r8o2oe58", map)
        } catch (e: Exception) {
            // 忽略日志上报异常
        }
    }
}
