/*
 * Shows a dismissible card with the number of devices waiting for activation. Theme spacing is
 * applied once at construction. onBind then sets the title count, shows or hides the card, and
 * wires two clicks. Tapping the card starts activation for the bound devices. Tapping close hides
 * the card and reports onClose.
 */
package com.tuya.smart.card_activation_tip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.activator.plug.mesosphere.MesosphereManager
import com.tuya.smart.activator.plug.mesosphere.api.IResponse
import com.tuya.smart.common_card_api.CardViewHolder
import com.tuya.smart.common_card_api.activation.IActivationViewCallback
import com.tuya.smart.common_card_api.activation.bean.ActivationDataBean
import com.tuya.smart.common_card_ui.R
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.utils.ViewUtil

import java.lang.ref.WeakReference

class ActivationTipViewHolder(private val context: Context, parent: ViewGroup, viewType: Int,
                              activationViewCallback: IActivationViewCallback?) :
    CardViewHolder<ActivationDataBean>(context, R.layout.card_device_activation_tip, parent, viewType) {


    var viewCallback: IActivationViewCallback? = activationViewCallback
        private set

    private val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_tip_title)
    private val tipContainer: View = itemView.findViewById<View>(R.id.cl_device_activation_tip)
    private val closeButton = tipContainer.findViewById<View>(R.id.imv_close_tip)


    init {
        applyLayoutMargins(tipContainer)
    }


    @SuppressLint("SetTextI18n")
    override fun onBind(dataObj: ActivationDataBean) {

        // The close button is hidden only by its own click handler, so after a dismissal every
        // later bind returns here and the card stays hidden.
        if (closeButton.visibility == View.GONE) {
            return
        }


        val deviceBeans = dataObj.data

        if (deviceBeans.isNotEmpty()) {
            val size = deviceBeans.size
            // With three devices, for example, the string's placeholder receives "3".
            titleView.text = java.lang.String.format(titleView.resources.getString(R.string.ty_home_activator_numtip), size.toString())


            ViewUtil.show(tipContainer)
        } else {
            ViewUtil.hide(tipContainer)
        }

        tipContainer.setOnClickListener {

            val response = object : IResponse {

                override fun onResponse() {
                    viewCallback?.onResponse()
                }

            }

            val reference = WeakReference(response)
            // The holder's context must be an Activity, or this cast throws ClassCastException
            // when the card is tapped.
            MesosphereManager.getInstance().startActivation(context as Activity, deviceBeans, reference.get())
        }


        closeButton.setOnClickListener {
            ViewUtil.hide(closeButton)
            ViewUtil.hide(tipContainer)

            viewCallback?.onClose()
        }

    }

    /**
     * Applies the theme's P4 spacing as left, top and right margin and as bottom padding.
     */
    private fun applyLayoutMargins(view: View) {
        // Converts the theme's P4 value from dp to pixels for this view's screen density.
        val dimenValue = TYThemeUtil.dp2px(view.context, TyTheme.getDimen("P4"))

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = dimenValue
            topMargin = dimenValue
            rightMargin = dimenValue
            // Assigning the params back makes the view lay itself out again with the new margins.
            view.layoutParams = this
        }

        view.setPadding(0, 0, 0, dimenValue)
    }
}
