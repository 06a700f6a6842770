/*
 * Shows or hides the service card on the security home screen from a nullable flag, and wires its
 * click handlers only when showing it. Tapping the card opens the service setting through the
 * activity's VasSettingService, then hides the card. Tapping the close icon only hides it.
 */
package com.tuya.security.armed.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.tuya.security.armed.R
import com.tuya.security.vas.setting.api.VasSettingService

internal class ServiceCardVisibilityUpdater(
    private val activity: SecurityHomeActivity
) : (Boolean?) -> Unit {
    override fun invoke(isShow: Boolean?) {
        updateServiceCardVisibility(isShow)
    }

    fun updateServiceCardVisibility(isShow: Boolean?) {
        // The card is shown only when the flag is explicitly false
        if (isShow != null && !isShow) {
            val serviceCard = activity.findViewById<CardView>(R.id.cv_service)
            if (serviceCard != null) {
                serviceCard.visibility = View.VISIBLE
                // setOnClickListener replaces any earlier listener, so repeated calls with false
                // do not stack handlers.
                serviceCard.setOnClickListener { onServiceCardDismissed(activity, it) }
            }
            val closeIcon = activity.findViewById<ImageView>(R.id.iv_service_close)
            if (closeIcon != null) {
                closeIcon.setOnClickListener { onServiceCloseIconClicked(activity, it) }
            }
        } else {
            // Null and true both reach this branch, and the safe call skips hiding when the layout
            // has no cv_service view.
            activity.findViewById<CardView>(R.id.cv_service)?.visibility = View.GONE
        }
    }

    companion object {
        private fun onServiceCardDismissed(activity: SecurityHomeActivity, view: View) {
            val service: VasSettingService? = activity.vasSettingService
            // Without a VasSettingService the setting page is skipped, but the card is still
            // hidden.
            service?.openServiceSetting(activity)
            // Unlike the else branch, this lookup has no null check, so it relies on cv_service
            // being in the layout.
            activity.findViewById<CardView>(R.id.cv_service).visibility = View.GONE
        }

        private fun onServiceCloseIconClicked(activity: SecurityHomeActivity, view: View) {
            activity.findViewById<CardView>(R.id.cv_service).visibility = View.GONE
        }
    }
}
