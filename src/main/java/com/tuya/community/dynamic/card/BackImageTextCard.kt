/*
 * A card that shows an icon, a title and a subtitle over an optional left-to-right gradient, and
 * opens a link when tapped. parseData reads the content JSON into four string fields. createStyle
 * builds a BackImageTextStyle from the style JSON. inflateCardView places the card_back_image_text
 * layout in the CardView. bindView then fills the views from the content fields, and applies the
 * colors, alphas, font sizes and gradient only when dataModel holds a BackImageTextStyle.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.R
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.router.CommunityRouter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.min

class BackImageTextCard : BaseCard() {
    private var imageUrl: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var link: String? = null
    @Throws(JSONException::class)
    override fun parseData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        val dataJson = JSONObject(data)
        imageUrl = dataJson.optString("img")
        title = dataJson.optString("title")
        subtitle = dataJson.optString("subtitle")
        link = dataJson.optString("link")
    }

    @Throws(JSONException::class)
    override fun createStyle(data: String): CardStyle =
        BackImageTextStyle().apply {
            parseJson(data)
        }

    override fun bindView(contentView: View) {
        val mIcon = contentView.findViewById<SimpleDraweeView>(R.id.ic_icon)
        val mTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val mSubTitle = contentView.findViewById<TextView>(R.id.tv_subtitle)
        val mIvBg = contentView.findViewById<ImageView>(R.id.iv_bg)

        if (dataModel is BackImageTextStyle) {
            val model = dataModel as BackImageTextStyle
            // The tint is applied unconditionally, so imgColor must be a color string that
            // Color.parseColor accepts.
            mIcon.setColorFilter(Color.parseColor(model.getImgColor()))
            val imgColorAlpha = model.getImgColorAlpha()
            if (imgColorAlpha != null) {
                // The alpha is stored as a Double and narrowed to Float for the view; null means
                // the key was absent or not numeric, and the view's alpha is kept.
                mIcon.alpha = imgColorAlpha.toFloat()
            }

            val backColors = model.getBackColors()
            if (backColors != null) {
                // readFromJson always allocates two entries, so a non-null array means a gradient.
                // For ["#FF0000"], slot 1 stays 0 (transparent), and the gradient fades from red
                // to transparent.
                if (backColors.size == 2) {
                    mIvBg.visibility = View.VISIBLE
                    mIvBg.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backColors)
                } else {
                    mIvBg.visibility = View.GONE
                }
            } else {
                mIvBg.visibility = View.GONE
            }
            // 应用了Color Alpha Font
            val titleColor = model.getTitleColor()
            if (titleColor != null) {
                mTitle.setTextColor(Color.parseColor(titleColor))
            }
            val getTitleAlpha = model.getTitleAlpha()
            if (getTitleAlpha != null) {
                mTitle.alpha = getTitleAlpha
            }
            // readFromJson defaults this to 16, so the null check only matters for a style filled
            // some other way.
            val titleFont: Int? = model.getTitleFont()
            if (titleFont != null) {
                // Font sizes from the JSON are treated as sp, so they follow the user's text
                // scaling.
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
            }
            val subTitleColor = model.getSubTitleColor()
            if (subTitleColor != null) {
                mSubTitle.setTextColor(Color.parseColor(subTitleColor))
            }
            val subTitleAlpha = model.getSubTitleAlpha()
            if (subTitleAlpha != null) {
                mSubTitle.alpha = subTitleAlpha
            }
            val subTitleFont = model.getSubTitleFont()
            if (subTitleFont != null) {
                mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTitleFont.toFloat())
            }
        }

        // Content is bound after styling and whether or not a style is present; missing JSON keys
        // reach the views as empty strings.
        mIcon.setImageURI(imageUrl)
        mTitle.text = title
        mSubTitle.text = subtitle

        // The link is passed to CommunityRouter with the view's context on every tap, including
        // when it is empty.
        contentView.setOnClickListener {
            CommunityRouter.open(
                contentView.context,
                link
            )
        }
    }

    override fun inflateCardView(context: Context, cardView: CardView) {
        // The layout is inflated with no parent and then added to the CardView, so its root layout
        // params are not resolved against the card at inflation time.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_back_image_text, null)
        cardView.addView(view)
    }

    class BackImageTextStyle : CardStyle() {
        /*
         *  图片颜色    imgColor 不能为空
         *  字色      titleColor null
         *  辅助文字颜色 subTitleColor null
         *  字体大小     titleFont 16
         *  辅助文字大小    subTitleFont 12
         *  字色透明度    titleAplha 1
         *  辅助色透明度   subTitleAlpha 1
         */
        private var titleColor: String? = null
        private var subTitleColor: String? = null

        //渐变色
        private var backColors: IntArray? = null
        private var imgColor: String? = null
        private var imgColorAlpha: Double? = null
        private var titleFont: Int? = null
        private var subTitleFont: Int? = null
        private var titleAlpha: Float? = null
        private var subTitleAlpha: Float? = null

        /**
         * The base fields are read first, so the backColor and backAlpha calls below happen after
         * the base parsing and are not overwritten by it.
         */
        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)

            // optDouble yields NaN for a missing or non-numeric value; takeIf turns that into
            // null.
            imgColorAlpha = jsonObject.optDouble("imgColorAlpha").takeIf { !it.isNaN() }
            imgColor = jsonObject.optString("imgColor")
            titleFont = jsonObject.optInt("titleFont",16)
            titleColor = jsonObject.optString("titleColor", null)
            // The key read is "titleAplha", spelled that way, with a default of 1.0 (opaque).
            titleAlpha = jsonObject.optDouble("titleAplha", 1.0).toFloat()
            subTitleFont = jsonObject.optInt("subTitleFont",12)
            subTitleColor = jsonObject.optString("subTitleColor",null)
            subTitleAlpha = jsonObject.optDouble("subTitleAlpha", 1.0).toFloat()

            val backArray: JSONArray? = jsonObject.optJSONArray("backColors")
            // An empty or absent array leaves backColors null, so bindView hides the background
            // image. At most the first two entries are read, and empty strings leave their slot at
            // 0.
            if (backArray != null && backArray.length() > 0) {
                backColors = IntArray(2)
                for (i in 0 until min(backArray.length(), 2)) {
                    if (!TextUtils.isEmpty(backArray.optString(i))) {
                        backColors!![i] = Color.parseColor(backArray.optString(i))
                    }
                }
            }
            // This holds whenever a non-empty backColors array was read. It passes null to the
            // inherited backColor and an empty string to backAlpha.
            if (backColors != null && backColors!!.size == 2) {
                backColor(null)
                backAlpha("")
            }
        }

        fun getTitleColor(): String? {
            return titleColor
        }

        fun getSubTitleColor(): String? {
            return subTitleColor
        }

        /**
         * The field array itself is returned, so callers share it with this style.
         */
        fun getBackColors(): IntArray? {
            return backColors
        }

        fun getImgColor(): String? {
            return imgColor
        }

        fun getImgColorAlpha(): Double? {
            return imgColorAlpha
        }

        fun getTitleFont(): Int? {
            return titleFont
        }

        fun getSubTitleFont(): Int? {
            return subTitleFont
        }

        fun getTitleAlpha(): Float? {
            return titleAlpha
        }
        fun getSubTitleAlpha(): Float? {
            return subTitleAlpha
        }

        companion object
    }
}
