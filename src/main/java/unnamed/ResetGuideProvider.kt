/*
 * Keeps one ResetGuidePresenter for the whole process. It is built with TuyaSdk's application on
 * the first getPresenter call, and lazy's default locking makes concurrent first calls share it.
 */
package unnamed

import com.tuya.smart.sdk.TuyaSdk

/** Hands out the reset guide. */
class ResetGuideProvider {
    companion object {
        private val guidePresenter by lazy { ResetGuidePresenter(TuyaSdk.getApplication()) }

        fun getPresenter(): ResetGuidePresenter = guidePresenter
    }
}
