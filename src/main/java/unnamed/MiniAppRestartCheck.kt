/*
 * Launch check that requests a restart only when the mini app's launch parameters contain
 * restartMiniApp set to true.
 */
package unnamed

import com.tuya.smart.gzlminiapp.core.check.CheckItem

abstract class MiniAppRestartCheck : CheckItem() {
    fun shouldRestart(builder: CheckItem.CheckContext): Boolean {
        return builder.miniApp.launchParams.containsKey("restartMiniApp") &&
                builder.miniApp.launchParams.getBoolean("restartMiniApp")
    }
}
