/*
 * Renders a single-line text card from a JSON payload. parseData pulls the text and link, and
 * parseStyle builds a TextStyle. bindView then writes the text into the card_text layout that
 * inflateView added to the card, makes the whole card route to the link when tapped, and applies
 * any style overrides found in dataModel.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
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

class TextCard : BaseCard() {
    private var text: String? = null

    private var link: String? = null

    /**
     * optString turns missing keys into empty strings, so text and link are non-null after
     * parsing. Malformed JSON throws from the JSONObject constructor, and callback is not used.
     */
    override fun parseData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        val json = JSONObject(data)
        text = json.optString("text")
        link = json.optString("link")
    }

    override fun parseStyle(data: String): CardStyle {
        val cardStyle: TextStyle = TextStyle()
        cardStyle.parseJson(data)
        return cardStyle
    }

    open class TextStyle : CardStyle() {
        var titleFont: Int? = null
            private set
        var titleColor: String? = null
            private set

        var alpha: Float? = null
            private set
        var alignment: String? = null
            private set

        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)
            titleColor = jsonObject.optString("titleColor")
            titleFont = jsonObject.optInt("titleFont")
            // optDouble yields NaN for a missing or non-numeric value. Mapping NaN to null lets
            // bindView leave the view's alpha untouched, while 0.5 becomes 0.5f.
            alpha = jsonObject.optDouble("alpha").takeIf { !it.isNaN() }?.toFloat()
            alignment = jsonObject.optString("alignment")
        }

        companion object
    }

    override fun bindView(contentView: View) {
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = text
        contentView.setOnClickListener { CommunityRouter.open(contentView.context, link) }

        dataModel?.run {
            if (this is TextStyle) {
                // optInt gives 0 for a missing key, so 0 counts as unset and the layout's size is
                // kept. A value of 16 becomes 16sp.
                titleFont?.takeIf { it != 0 }?.run {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.toFloat())
                }
                titleColor?.run {
                    if (this.isNotEmpty()) {
                        // An absent color arrives as an empty string and is skipped above. Any
                        // other value must be a format Color.parseColor accepts, or it throws.
                        tvTitle.setTextColor(Color.parseColor(titleColor))
                    }
                }
                alpha?.run {
                    contentView.alpha = this
                }
                alignment?.run {
                    // Any value other than "left" or "right", including the empty string from a
                    // missing key, centers the title.
                    tvTitle.gravity =
                        if (alignment == "left") Gravity.LEFT else if (alignment == "right") Gravity.RIGHT else Gravity.CENTER
                }
            }
        }
    }

    override fun inflateView(context: Context, cardView: CardView) {
        // The view is inflated without a parent and attached to the card right after.
        val rootView = LayoutInflater.from(context).inflate(R.layout.card_text, null)
        cardView.addView(rootView)
    }
}
