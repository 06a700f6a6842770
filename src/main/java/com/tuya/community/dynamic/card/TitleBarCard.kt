/*
 * Renders a title bar with a left title and a right-hand subtitle that routes to a link when
 * tapped. parseData fills the three strings from JSON, and parseStyle returns a plain CardStyle
 * with no extra fields. bindView copies the strings into the card_title_bar layout that
 * inflateView attached.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.tuya.community.dynamic.R
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.router.CommunityRouter

import org.json.JSONObject

class TitleBarCard : BaseCard() {
    private var title: String? = null

    private var rightTitle: String? = null

    private var link: String? = null


    /**
     * optString turns missing keys into empty strings, so the bound views show blank text rather
     * than null.
     */
    override fun parseData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        val json = JSONObject(data)
        title = json.optString("title")
        rightTitle = json.optString("rightTitle")
        link = json.optString("link")
    }

    override fun parseStyle(data: String): CardStyle {
        val cardStyle = CardStyle()
        cardStyle.parseJson(data)
        return cardStyle
    }

    override fun bindView(contentView: View) {
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val tvRightTitle = contentView.findViewById<TextView>(R.id.tv_subtitle)
        tvTitle.text = title
        tvRightTitle.text = rightTitle
        // Only the subtitle is clickable; tapping the title does nothing.
        tvRightTitle.setOnClickListener { CommunityRouter.open(contentView.context, link) }
    }

    override fun inflateView(context: Context, cardView: CardView) {
        // With a null parent, the inflater does not apply the root element's layout attributes.
        // addView attaches the view afterwards.
        val rootView = LayoutInflater.from(context).inflate(R.layout.card_title_bar, null)
        cardView.addView(rootView)
    }
}
