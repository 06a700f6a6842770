/*
 * Parses a JSON payload into an image URL, title, subtitle and link, parses a separate style JSON
 * into HorizontalImageTextStyle, and binds both onto an inflated layout. inflateContent adds the
 * layout to the card, parseData and createStyle fill the fields, and renderContent reads them to
 * set the image, texts and click routing. When dataModel is a HorizontalImageTextStyle,
 * renderContent also applies image size, corner radius, font sizes and colours. renderContent
 * expects the layout to be inflated and the data parsed before it runs.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.tuya.community.dynamic.R
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.uispecs.component.util.ClickThrottle
import com.tuya.smart.widget.TYSimpleDraweeView
import org.json.JSONException
import org.json.JSONObject
import unnamed.DimenConverter

/**
 * Card showing an image beside a title and a subtitle.
 */
class HorizontalImageTextCard : BaseCard() {
    private var imageUrl: String? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var link: String? = null

    @Throws(JSONException::class)
    override fun parseData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        // The constructor throws JSONException on malformed data, while optString returns a
        // non-null string even for a missing key, so the four fields are never null after parsing.
        val jsonObject = JSONObject(data)
        imageUrl = jsonObject.optString("img")
        title = jsonObject.optString("title")
        subTitle = jsonObject.optString("subTitle")
        link = jsonObject.optString("link")
    }

    @Throws(JSONException::class)
    override fun createStyle(data: String): CardStyle {
        val horizontalImageTextStyle = HorizontalImageTextStyle()
        horizontalImageTextStyle.parseJson(data)
        return horizontalImageTextStyle
    }

    override fun renderContent(contentView: View) {
        val ivPic = contentView.findViewById<TYSimpleDraweeView>(R.id.iv_pic)
        val titleView = contentView.findViewById<TextView>(R.id.tv_title)
        val subTitleView = contentView.findViewById<TextView>(R.id.tv_subtitle)
        ivPic.setImageURI(imageUrl)
        titleView.text = title
        subTitleView.text = subTitle
        // Opens the card's link when the card is clicked
        ClickThrottle.setOnClickListener(contentView) {
            contentView.context?.let { context ->
                CommunityRouter.open(context, link)
            }
        }
        // Styling is applied only when dataModel is this card's style type; otherwise the layout's
        // own dimensions, fonts and colours stay.
        if (dataModel is HorizontalImageTextStyle) {
            val horizontalImageTextStyle = dataModel as HorizontalImageTextStyle
            // The 38 dp fallbacks apply only when readFromJson has not set these values. Once it
            // has run, a missing imgWidth or imgHeight gives 120 or 80, so style {"imgWidth":60}
            // yields a 60 by 80 dp image before dp2px conversion.
            val imageWidth = horizontalImageTextStyle.imageWidth?: 38
            val imageHeight = horizontalImageTextStyle.imageHeight?: 38
            val imageRadius = horizontalImageTextStyle.imageRadius?: 0
            val width = DimenConverter.dp2px(contentView.context, imageWidth)
            val height = DimenConverter.dp2px(contentView.context, imageHeight)
            val radius = DimenConverter.dp2px(contentView.context, imageRadius)

            // Corners are rounded only for a positive radius. A missing imgRadius reads as 0, so
            // the image keeps its default corners.
            if ((horizontalImageTextStyle.imageRadius?: 0) > 0) {
                ivPic.setCornerRadius(
                    radius.toFloat()
                )
            }
            // The cast requires the image's parent in the layout to be a RelativeLayout. Assigning
            // the params back makes the view lay out again with the new size.
            val relativeLayoutParams = ivPic.layoutParams as RelativeLayout.LayoutParams
            relativeLayoutParams.width = width
            relativeLayoutParams.height = height
            ivPic.layoutParams = relativeLayoutParams

            // Sizes are set in sp, so they scale with the user's font size setting.
            if (horizontalImageTextStyle.titleFontSize != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, horizontalImageTextStyle.titleFontSize!!.toFloat())
            }
            if (horizontalImageTextStyle.subTitleFontSize != null) {
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, horizontalImageTextStyle.subTitleFontSize!!.toFloat())
            }

            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for strings it cannot read. An empty colour keeps the layout's colour.
            if (!horizontalImageTextStyle.titleColor.isNullOrEmpty()) {
                titleView.setTextColor(Color.parseColor(horizontalImageTextStyle.titleColor))
            }
            if (!horizontalImageTextStyle.subTitleColor.isNullOrEmpty()) {
                subTitleView.setTextColor(Color.parseColor(horizontalImageTextStyle.subTitleColor))
            }
        }
    }

    override fun inflateContent(context: Context, cardView: CardView) {
        // Inflating with a null root drops the XML root's layout params, so addView gives the view
        // the CardView's default params.
        cardView.addView(LayoutInflater.from(context).inflate(R.layout.card_horizontal_image_text, null))
    }

    /**
     * Holds the style values for this card; the setters are private, so only readFromJson changes
     * them.
     */
    internal class HorizontalImageTextStyle : CardStyle() {
        var imageWidth: Int? = null
            private set
        var imageHeight: Int? = null
            private set
        var imageRadius: Int? = null
            private set
        var titleColor: String? = null
            private set
        var titleFontSize: Int? = null
            private set
        var subTitleColor: String? = null
            private set
        var subTitleFontSize: Int? = null
            private set

        /**
         * The super call runs first so the base style keys are read too. Defaults are 120 width,
         * 80 height, 0 radius, 14 title font and 12 subtitle font, so no Int field stays null
         * after this call.
         */
        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)
            imageWidth = jsonObject.optInt("imgWidth", 120)
            imageHeight = jsonObject.optInt("imgHeight", 80)
            imageRadius = jsonObject.optInt("imgRadius")
            titleColor = jsonObject.optString("titleColor")
            titleFontSize = jsonObject.optInt("titleFont", 14)
            subTitleColor = jsonObject.optString("subTitleColor")
            subTitleFontSize = jsonObject.optInt("subTitleFont", 12)
        }

        companion object
    }
}
