/*
 * Binds a mall card bean to the card layout. The whole card is hidden unless the bean is in the
 * data-set state and has card data. Otherwise it shows the texts, wires the taps to the bean's
 * optional callbacks, and reports the card as exposed on every bind.
 */
package com.tuya.smart.card_mall_ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tuya.smart.common_card_api.CardViewController
import com.tuya.smart.common_card_api.mall.bean.MallCardBean
import com.tuya.smart.common_card_api.mall.bean.MallCardState
import com.tuya.smart.common_card_ui.R

/** The mall card: its title and subtitle; a tap opens the card's mall page, "view all" the mall. */
class MallCardViewHolder(private val context: Context, parent: ViewGroup, viewType: Int) :
    CardViewController<MallCardBean>(context, R.layout.card_mall, parent, viewType) {

    private val titleView: TextView = contentView.findViewById(R.id.tv_mall_title)
    private val subTitleView: TextView = contentView.findViewById(R.id.tv_mall_subtitle)
    private val viewAllView: View = contentView.findViewById(R.id.tv_mall_view_all)

    override fun bindData(data: MallCardBean) {
        val card = data.data
        if (data.state != MallCardState.SET_DATA || card == null) {
            contentView.visibility = View.GONE
            return
        }
        contentView.visibility = View.VISIBLE
        titleView.text = card.title
        subTitleView.text = card.subTitle
        // A missing jump address goes to the callbacks as an empty string, never null.
        val url = card.jumpUrl ?: ""
        viewAllView.setOnClickListener { data.viewAllClick?.invoke(context) }
        // The card counts as a single item, so both the tap and the exposure use position "0".
        contentView.setOnClickListener { data.itemClick?.invoke(context, "0", url) }
        data.expose?.invoke("0", url)
    }
}
