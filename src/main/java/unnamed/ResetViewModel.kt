package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.ui.kit.utils.fileprovider.ModeConfigHolder
import com.tuya.smart.activator.wifi.reset.plug.api.bean.ActivatorWifiResetBean

/**
 * The reset guide's state kept by its host page: what it was opened with, the way of pairing shown (the guide pages
 * read it as the device's first way), and the page to go back to with that page's arguments.
 */
class ResetViewModel : ViewModel() {
    var resetBean: ActivatorWifiResetBean? = null
    var quitSource: PlugPage? = null
    var quitExtra: Bundle? = null
    val modeChecker: ModeConfigHolder = ModeConfigHolder.getInstance()

    var modeType: Int = ActivatorLinkMode.EZ.type
        private set

    init {
        updateModeType(modeType)
    }

    fun updateModeType(type: Int) {
        modeType = type
        ConfigDataHolder.getDeviceBean().linkModeTypes = listOf(type)
    }
}
