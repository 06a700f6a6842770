/*
 * Binds an UpgradeTipBean to the upgrade tip card: HIDE collapses the card, while SHOW fills in
 * the tip text and passes taps to the bean's click action with the card's context.
 */
package com.tuya.smart.card_upgrade_tip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tuya.smart.common_card_api.BaseCard
import com.tuya.smart.common_card_api.upgradetip.bean.UpgradeTipBean
import com.tuya.smart.common_card_api.upgradetip.bean.UpgradeTipStatus
import com.tuya.smart.common_card_ui.R

class UpgradeTipCard(
    private var context: Context,
    parent: ViewGroup,
    typeCode: Int
) : BaseCard<UpgradeTipBean>(
    context, R.layout.layout_upgrade_tip, parent, typeCode,
) {

    override fun bind(data: UpgradeTipBean) {
        when (data.status) {
            UpgradeTipStatus.HIDE -> {
                itemView.visibility = View.GONE
                // Clearing the listener stops a hidden card from running an earlier bean's action.
                itemView.setOnClickListener(null)
            }

            UpgradeTipStatus.SHOW -> {
                itemView.visibility = View.VISIBLE
                val view = itemView.findViewById<TextView>(R.id.tv_update_tip)
                // If tv_update_tip is not found, the text is simply not set.
                view?.text = data.content

                itemView.setOnClickListener {
                    data.clickEvent?.invoke(context)
                }
            }

            else -> {}
        }
    }

}
