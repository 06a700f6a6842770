package unnamed

import android.content.Context
import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean
import com.tuya.smart.deviceconfig.R

/**
 * The reset guide of each way of pairing: how to make the device ready, and what to confirm. The app ships no guide
 * animation, video, help page or step pages, so those are none.
 */
class ResetGuidePresenter(private val context: Context) {
    fun getStepDesc(linkModeType: Int): String = context.getString(
        if (linkModeType == ActivatorLinkMode.AP.type) R.string.ty_activator_reset_step_ap else R.string.ty_activator_reset_step_ez
    )

    fun getConfirmDesc(linkModeType: Int): String = context.getString(
        if (linkModeType == ActivatorLinkMode.AP.type) R.string.ty_activator_reset_confirm_ap else R.string.ty_activator_reset_confirm_ez
    )

    fun getGifUrl(linkModeType: Int): String? = null

    fun getVideoUrl(linkModeType: Int): String? = null

    fun getHelpUrl(linkModeType: Int): String? = null

    fun getSteps(linkModeType: Int): List<LinkModeStepBean> = emptyList()
}
