/*
 * Renders a card with an image above a title and an optional tag icon, and opens a link through
 * the community router when tapped. parseData stores the content fields from a JSON string, and
 * createStyle builds the nested style object from a JSON string. addContentView inflates the card
 * layout into the CardView, and bindView fills those views and applies the style's sizes, spacing,
 * font, color and alpha. bindView reads the fields parseData sets, so those fields stay null until
 * parseData has run.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.R
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.uispecs.component.util.ClickThrottle

import org.json.JSONObject

import unnamed.DimenConverter

class VerticalImageTextCard : BaseCard() {


    private var imageUrl: String? = null
    private var title: String? = null
    private var showTag = false
    private var link: String? = null
    override fun parseData(
        data: String,
        callback: ComponentCallback<DynamicComponent>?
    ) {
        // org.json's optString returns an empty string for a missing key and optBoolean returns
        // false, so absent keys give an empty image URL, title and link and a hidden tag rather
        // than null.
        val jsonObject = JSONObject(data)
        imageUrl = jsonObject.optString("img")
        title = jsonObject.optString("title")
        showTag = jsonObject.optBoolean("showTag")
        link = jsonObject.optString("link")
    }

    override fun createStyle(data: String): CardStyle {
        val verticalImageTextStyle = VerticalImageTextStyle()
        verticalImageTextStyle.parseJson(data)
        return verticalImageTextStyle
    }

    override fun bindView(view: View) {

        val iv_menu_item_icon = view.findViewById<SimpleDraweeView>(R.id.iv_menu_item_icon)
        val iv_menu_item_name = view.findViewById<TextView>(R.id.iv_menu_item_name)
        val iv_menu_item_hot = view.findViewById<ImageView>(R.id.iv_menu_item_hot)

        iv_menu_item_icon.setImageURI(imageUrl)
        iv_menu_item_name.text = title

        // GONE rather than INVISIBLE, so a hidden tag takes up no layout space.
        iv_menu_item_hot.visibility = if (showTag) View.VISIBLE else View.GONE

        // The throttle limits how often a tap can open the link; the context is null-checked
        // before routing.
        ClickThrottle.setOnClickListener(view){
            view.context?.let { CommunityRouter.open(it, link) }
        }

        if (style is VerticalImageTextStyle) {
            val verticalImageTextStyle = style as VerticalImageTextStyle
            // The fallbacks 36, 36 and 2 dp apply only while a style field is still null;
            // readFromJson sets defaults of 36, 36 and 6, so after it runs these fallbacks are not
            // used.
            val imgWidth = DimenConverter.dpToPx(view.getContext(), verticalImageTextStyle.getImgWidth() ?: 36)
            val imgHeight = DimenConverter.dpToPx(view.getContext(), verticalImageTextStyle.getImgHeight() ?: 36)
            val space = DimenConverter.dpToPx(view.getContext(), verticalImageTextStyle.getSpace() ?: 2)
            // The casts require the icon and title to sit directly in a RelativeLayout; any other
            // parent throws ClassCastException here.
            var params: RelativeLayout.LayoutParams = iv_menu_item_icon.getLayoutParams() as RelativeLayout.LayoutParams
            params.width = imgWidth
            params.height = imgHeight
            iv_menu_item_icon.layoutParams = params

            var params2: RelativeLayout.LayoutParams = iv_menu_item_name.getLayoutParams() as RelativeLayout.LayoutParams
            params2.topMargin = space
            iv_menu_item_name.layoutParams = params2

            if (verticalImageTextStyle.getTitleFont() != null) {
                iv_menu_item_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, verticalImageTextStyle.getTitleFont()!!.toFloat())
            }
            // An empty color string, which optString yields for a missing key, is skipped; any
            // other value must be a format Color.parseColor accepts or it throws
            // IllegalArgumentException.
            if (verticalImageTextStyle.getTitleColor() != null && verticalImageTextStyle.getTitleColor()!!.length > 0) {
                iv_menu_item_name.setTextColor(Color.parseColor(verticalImageTextStyle.getTitleColor()))
            }
            if (verticalImageTextStyle.getAlpha2() != null) {
                // Alpha is applied to the whole card view, not just the image or title.
                view.alpha = verticalImageTextStyle.getAlpha2()!!.toFloat()
            }
        }

    }

    /**
     * Inflating with a null parent means the layout root's own layout_ attributes are not applied;
     * the CardView supplies default layout params on addView.
     */
    override fun addContentView(context: Context, viewRoot: CardView) {
        viewRoot.addView(
            LayoutInflater.from(context).inflate(R.layout.card_vertical_image_text, null)
        )
    }

    /**
     * Layout options read from the card's style JSON.
     */
    open class VerticalImageTextStyle : CardStyle() {
        companion object {}

        /**
         * Each field stays null until readFromJson runs, after which it always holds a value or
         * its default.
         */
        private var imgWidth: Int? = null
        private var imgHeight: Int? = null
        private var titleColor: String? = null
        private var titleFont: Int? = null
        private var alpha: Float? = null
        private var space: Int? = null
        fun getImgWidth(): Int? {
            return imgWidth
        }

        fun getImgHeight(): Int? {
            return imgHeight
        }

        fun getTitleColor(): String? {
            return titleColor
        }

        fun getTitleFont(): Int? {
            return titleFont
        }

        fun getSpace(): Int? {
            return space
        }

        fun getAlpha2(): Float? {
            return alpha
        }

        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)
            // Defaults apply when a key is missing: for example, JSON with only imgWidth 50 gives
            // a 50×36 dp image, a 12 sp title, alpha 1.0 and 6 dp spacing.
            imgWidth = jsonObject.optInt("imgWidth", 36)
            imgHeight = jsonObject.optInt("imgHeight", 36)
            titleFont = jsonObject.optInt("titleFont", 12)
            titleColor = jsonObject.optString("titleColor")
            alpha = jsonObject.optDouble("alpha", 1.0).toFloat()
            space = jsonObject.optInt("space", 6)

        }
    }
}
