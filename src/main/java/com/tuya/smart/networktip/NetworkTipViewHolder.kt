/*
 * Card view controller for layout_network_tip that shows or hides the tip text according to the
 * bound Boolean. Tapping the tip opens the page named by diagnosisPage through Router.
 */
package com.tuya.smart.networktip

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.tuya.smart.common_card_api.CardViewController
import com.tuya.smart.common_card_ui.R
import com.tuya.smart.utils.ViewUtils
import unnamed.Router

class NetworkTipViewHolder(
    private val context: Context,
    parent: ViewGroup,
    viewType: Int
) : CardViewController<Boolean>(context, R.layout.layout_network_tip, parent, viewType) {

    private val tipView: TextView = contentView.findViewById(R.id.tv_network_tip)

    private val diagnosisPage = "netdiagnosis_home"

    init {
        // Kotlin runs initializers in declaration order, so tipView is already assigned here.
        // Moving this block above it would touch an uninitialized property.
        setupClickListener()
    }

    private fun setupClickListener() {
        tipView.setOnClickListener {
            Router.open(Router.buildUrl(context, diagnosisPage))
        }
    }

    /**
     * true shows the tip and false hides it.
     */
    override fun bindData(data: Boolean) {
        setTipVisible(data)
    }

    fun setTipVisible(isShow: Boolean) {
        if (isShow) ViewUtils.showView(tipView)
        else ViewUtils.hideView(tipView)
    }
}
