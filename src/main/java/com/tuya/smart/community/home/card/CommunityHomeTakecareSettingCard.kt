/*
 * Renders a community home card with an image, a title and a subtitle, and opens a routed link
 * when tapped. parseComponent reads the content strings from one JSON payload. parseDataModel
 * turns a second payload into a TakecareSettingStyle holding font sizes, colours and four-value
 * margin arrays. addContentView inflates the layout into the card, and onViewAttached then finds
 * its views, fills them with the parsed content and, when the style model is present, applies
 * colours, sizes and margins.
 */
package com.tuya.smart.community.home.card

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.home.R
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.uispecs.component.util.ClickThrottle
import org.json.JSONException
import org.json.JSONObject
import unnamed.DimenConverter
import kotlin.math.min

class CommunityHomeTakecareSettingCard : BaseCard() {
    /**
     * Content fields stay null until parseComponent runs. After it they hold strings that are
     * empty for missing keys, because optString returns an empty string rather than null.
     */
    private var img: String? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var link: String? = null

    @Throws(JSONException::class)
    override fun parseComponent(
        data: String,
        callback: ComponentCallback<DynamicComponent?>?
    ) {
        // A malformed payload makes the JSONObject constructor throw JSONException, which reaches
        // the caller as declared.
        val jsonObj = JSONObject(data)
        img = jsonObj.optString("img")
        title = jsonObj.optString("title")
        subTitle = jsonObj.optString("subTitle")
        link = jsonObj.optString("link")
    }

    @Throws(JSONException::class)
    override fun parseDataModel(data: String): CardStyle {
        // A fresh style is built on each call, so values from an earlier style payload never carry
        // over into this one.
        val cardStyle = TakecareSettingStyle()
        cardStyle.parseJson(data)
        return cardStyle
    }

    override fun onViewAttached(contentView: View) {
        val sv_takecare_setting =
            contentView.findViewById<SimpleDraweeView>(R.id.sv_takecare_setting)
        val tv_takecare_setting_title =
            contentView.findViewById<TextView>(R.id.tv_takecare_setting_title)
        val tv_takecare_setting_subtitle =
            contentView.findViewById<TextView>(R.id.tv_takecare_setting_subtitle)


        // Each binding is skipped only when its field is null, so an empty title or subtitle from
        // a missing key still replaces the layout's text.
        img?.let {
            sv_takecare_setting.setImageURI(it)
        }

        title?.let {
            tv_takecare_setting_title.text = it
        }

        subTitle?.let {
            tv_takecare_setting_subtitle.text = it
        }

        // The listener is registered through ClickThrottle on the whole content view, so a tap
        // anywhere on the card routes to link, which is null before parsing or empty when the key
        // was missing.
        ClickThrottle.setOnClickListener(contentView) {
            CommunityRouter.open(contentView.context, link)
        }

        if (dataModel is TakecareSettingStyle) {
            val style: TakecareSettingStyle = dataModel as TakecareSettingStyle
            val lp: ConstraintLayout.LayoutParams =
                sv_takecare_setting.layoutParams as ConstraintLayout.LayoutParams

            // The image's end margin reuses the title's start slot, titleMargin[1]. With
            // titleMargin [8, 12, 0, 4], the image gets 12 dp converted to pixels.
            lp.marginEnd =
                DimenConverter.dpToPx(contentView.context, style.titleMargin[1])

            // Reassigning layoutParams makes the view request a layout with the changed margin.
            sv_takecare_setting.layoutParams = lp


            // optString yields "" for a missing key, which parseColor rejects
            style.titleColor?.takeIf { it.isNotEmpty() }?.let {
                tv_takecare_setting_title.setTextColor(Color.parseColor(it))
            }
            // Sizes are applied in sp. readFromJson defaults them to 16 and 12, so once a style
            // has been parsed they are not null.
            style.titleFont?.let {
                tv_takecare_setting_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            }

            style.subTitleFont?.let {
                tv_takecare_setting_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            }

            style.subTitleColor?.takeIf { it.isNotEmpty() }?.let {
                tv_takecare_setting_subtitle.setTextColor(Color.parseColor(it))
            }



            // Margin arrays are read as index 0 top, 1 start, 2 bottom and 3 end. For
            // subTitleMargin [4, 16], the subtitle gets 4 dp top, 16 dp start, and 0 for bottom
            // and end.
            val titleLayoutParams = tv_takecare_setting_title.layoutParams as ConstraintLayout.LayoutParams
            titleLayoutParams.marginStart = DimenConverter.dpToPx(contentView.context, style.titleMargin[1])
            titleLayoutParams.topMargin = DimenConverter.dpToPx(contentView.context, style.titleMargin[0])
            titleLayoutParams.marginEnd = DimenConverter.dpToPx(contentView.context, style.titleMargin[3])
            titleLayoutParams.bottomMargin = DimenConverter.dpToPx(contentView.context, style.titleMargin[2])

            tv_takecare_setting_title.layoutParams = titleLayoutParams

            val subTItleLayoutParams = tv_takecare_setting_subtitle.layoutParams as ConstraintLayout.LayoutParams
            subTItleLayoutParams.marginStart = DimenConverter.dpToPx(contentView.context, style.subTitleMargin[1])
            subTItleLayoutParams.topMargin = DimenConverter.dpToPx(contentView.context, style.subTitleMargin[0])
            subTItleLayoutParams.marginEnd = DimenConverter.dpToPx(contentView.context, style.subTitleMargin[3])
            subTItleLayoutParams.bottomMargin = DimenConverter.dpToPx(contentView.context, style.subTitleMargin[2])

            tv_takecare_setting_subtitle.layoutParams = subTItleLayoutParams

        }


    }

    /**
     * Inflating with a null parent ignores the root's layout attributes, and the inflated root is
     * then added directly to the card view.
     */
    override fun addContentView(context: Context, cardView: CardView) {
        cardView.addView(
            LayoutInflater.from(context).inflate(
                R.layout.card_community_home_takecare_setting,
                null
            )
        )
    }

    /**
     * Style model for the card. The setters are private, so values change only through
     * readFromJson, and both margin arrays default to four zeros.
     */
    open class TakecareSettingStyle : CardStyle() {

        var titleFont: Int? = null
            private set

        var titleColor: String? = null
            private set

        var titleMargin: Array<Int> = arrayOf(0,0,0,0)
            private set

        var subTitleFont: Int? = null
            private set

        var subTitleColor: String? = null
            private set

        var subTitleMargin: Array<Int> = arrayOf(0,0,0,0)
            private set


        private var imgWidth: Int? = null
        private var imgHeight: Int? = null

        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)
            // optInt falls back to 16 when titleFont is missing or cannot be read as a number.
            this.titleFont = jsonObject.optInt("titleFont", 16)
            this.titleColor = jsonObject.optString("titleColor")

            val titleMarginJsonArray = jsonObject.optJSONArray("titleMargin")
            // An absent or empty array leaves the current margins in place, which are four zeros
            // on a new instance. Only the first four entries are copied: [8, 12] becomes [8, 12,
            // 0, 0], [1, 2, 3, 4, 5] drops the 5, and a non-numeric entry becomes 0 through
            // optInt.
            if (titleMarginJsonArray != null && titleMarginJsonArray.length() > 0) {
                val jsonSize: Int = titleMarginJsonArray.length()
                val maxSize = 4
                val titleMargins = arrayOf(0, 0, 0, 0)
                for (i in 0 until min(jsonSize, maxSize)) {
                    titleMargins[i] = titleMarginJsonArray.optInt(i)
                }
                this.titleMargin = titleMargins
            }


            // The subtitle size falls back to 12 under the same optInt rule as the title.
            this.subTitleFont = jsonObject.optInt("subTitleFont", 12)
            this.subTitleColor = jsonObject.optString("subTitleColor")


            // Same rule as the title margins: at most four entries are taken, and missing slots
            // stay 0.
            val subTitleMarginJsonArray = jsonObject.optJSONArray("subTitleMargin")
            if (subTitleMarginJsonArray != null && subTitleMarginJsonArray.length() > 0) {
                val jsonSize: Int = subTitleMarginJsonArray.length()
                val maxSize = 4
                val subTitleMargins = arrayOf(0, 0, 0, 0)
                for (i in 0 until min(jsonSize, maxSize)) {
                    subTitleMargins[i] = subTitleMarginJsonArray.optInt(i)
                }
                this.subTitleMargin = subTitleMargins
            }

            this.imgWidth = jsonObject.optInt("imgWidth")
            this.imgHeight = jsonObject.optInt("imgHeigh")
        }

        companion object
    }
}
